/*
 * Reads the payroll form, checks that gross salary and days worked are filled, and packs every
 * field and check box into one intent for the result screen. Keys are the views' resource entry
 * names, so R.id.SalarioBruto gives "SalarioBruto" and renaming an id renames its extra. Starting
 * the result finishes the form, so the form leaves the back stack.
 */
package br.cap.sistemas.quiz.concurso.publico.questoes.activity.calculos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import br.cap.sistemas.quiz.concurso.publico.questoes.R;
import br.cap.sistemas.quiz.concurso.publico.questoes.activity.BaseActivity;
import br.cap.sistemas.quiz.concurso.publico.questoes.activity.resultado.ResultadoContasSalarioLiquido;

/**
 * The calculator form and the app's start: gathers the payroll inputs and opens
 * ResultadoContasSalarioLiquido with them. Each field's and check box's id is the extra's key.
 */
public class CalculoSalarioLiquido extends BaseActivity {

    /**
     * Checked in this order, and the first blank one stops the loop, so with both blank only the
     * salary shows an error.
     */
    private static final int[] OBRIGATORIOS = {R.id.SalarioBruto, R.id.DiasTrabalhados};
    private static final int[] VALORES = {R.id.QtdHorasExtras50, R.id.QtdHorasExtras80, R.id.QtdHorasExtras100,
            R.id.QtdDiasDeFalta, R.id.QtdHorasEmAtraso, R.id.QtdHorasNoturnas, R.id.vlComissao,
            R.id.vlPercentual, R.id.vlTransporteDiario};
    private static final int[] OPCOES = {R.id.tbHorasExtras, R.id.tbTemFaltas, R.id.tbAdicionalInsalubridade,
            R.id.tbAdicionalNoturno, R.id.tbComissao, R.id.tbCalculoPensao, R.id.tbValeTransporte,
            R.id.cbGraficos};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculosalarioliquido);
        initToolbar(true);
        setToolbarTitle(getString(R.string.t_calculo_salarioliquido));
    }

    public void calcular(View view) {
        Intent intent = new Intent(this, ResultadoContasSalarioLiquido.class);
        // The result parses salary and days every time, so neither may be blank.
        for (int id : OBRIGATORIOS) {
            String valor = texto(id);
            if (valor.isEmpty()) {
                ((EditText) findViewById(id)).setError("Informe este valor");
                // Nothing is started and the partly filled intent is dropped; the form stays open
                // with the error.
                return;
            }
            intent.putExtra(chave(id), valor);
        }
        // A blank count or amount goes as "0", which the result hides; the tier goes as typed.
        for (int id : VALORES) {
            String valor = texto(id);
            intent.putExtra(chave(id), valor.isEmpty() ? "0" : valor);
        }
        intent.putExtra(chave(R.id.tFaixaInsalubridade), texto(R.id.tFaixaInsalubridade));
        for (int id : OPCOES) {
            // Unchecked boxes still go as false, so every option key is always present in the
            // intent.
            intent.putExtra(chave(id), ((CheckBox) findViewById(id)).isChecked());
        }
        startActivity(intent);
        finish();
    }

    /**
     * Trimmed, so a field holding only spaces counts as blank.
     */
    private String texto(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private String chave(int id) {
        return getResources().getResourceEntryName(id);
    }
}
