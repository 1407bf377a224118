/*
 * Drives the form through Robolectric as the launcher would open it: fills fields, clicks the
 * calculate button and reads the intent the form started. It reuses the result test's helpers, so
 * the same intent also opens the result screen and the net pay is checked end to end. DIAS fills
 * the days worked so that the full 3000.00 is kept whatever the month.
 */
package br.cap.sistemas.quiz.concurso.publico.questoes.activity.calculos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static br.cap.sistemas.quiz.concurso.publico.questoes.activity.resultado.ResultadoContasSalarioLiquidoTest.DIAS;
import static br.cap.sistemas.quiz.concurso.publico.questoes.activity.resultado.ResultadoContasSalarioLiquidoTest.abre;
import static br.cap.sistemas.quiz.concurso.publico.questoes.activity.resultado.ResultadoContasSalarioLiquidoTest.texto;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import br.cap.sistemas.quiz.concurso.publico.questoes.R;
import br.cap.sistemas.quiz.concurso.publico.questoes.activity.resultado.ResultadoContasSalarioLiquido;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculoSalarioLiquidoTest {

    /**
     * Fails first if the manifest's launcher is no longer the form. setup() runs create, start and
     * resume, so the views exist before any typing.
     */
    private static Activity abreComoLauncher() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(CalculoSalarioLiquido.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(CalculoSalarioLiquido.class, launcher).setup().get();
    }

    private static void digita(Activity form, int id, String valor) {
        ((EditText) form.findViewById(id)).setText(valor);
    }

    @Test
    public void launcherOpensTheFormWithItsToolbar() {
        Activity form = abreComoLauncher();
        // This is the string that the form's onCreate sets, read in the default locale.
        assertEquals("Cálculo do Salário Líquido", ((Toolbar) form.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void calcularOpensTheResultWithTheFormValues() {
        Activity form = abreComoLauncher();
        digita(form, R.id.SalarioBruto, "3000.00");
        digita(form, R.id.DiasTrabalhados, String.valueOf(DIAS));
        ((CheckBox) form.findViewById(R.id.tbComissao)).setChecked(true);
        digita(form, R.id.vlComissao, "500.00");
        ((CheckBox) form.findViewById(R.id.tbValeTransporte)).setChecked(true);
        digita(form, R.id.vlTransporteDiario, "5.00");
        form.findViewById(R.id.btCalcular).performClick();

        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(ResultadoContasSalarioLiquido.class.getName(), intent.getComponent().getClassName());
        assertTrue(form.isFinishing());
        assertEquals("3000.00", intent.getStringExtra("SalarioBruto"));
        // An untouched count goes as "0", while the untouched insalubridade tier goes as the empty
        // string.
        assertEquals("0", intent.getStringExtra("QtdHorasExtras50"));
        assertEquals("", intent.getStringExtra("tFaixaInsalubridade"));
        assertTrue(intent.getBooleanExtra("tbComissao", false) && intent.getBooleanExtra("tbValeTransporte", false));
        // The default of true proves the extra is present and false, not missing.
        assertFalse(intent.getBooleanExtra("tbTemFaltas", true));
        // This is the commission case's 3.102,76 net less a 110,00 transport discount. Fares of
        // 5.00 over 22 days come to 110,00, which is below 6 % of 3000.00 (180,00).
        assertEquals("2.992,76", texto(abre(intent), R.id.vlSerPago));
    }

    @Test
    public void blankSalaryShowsAnErrorAndOpensNothing() {
        Activity form = abreComoLauncher();
        // Days are filled, so the blank salary alone is what blocks the calculation.
        digita(form, R.id.DiasTrabalhados, "30");
        form.findViewById(R.id.btCalcular).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.SalarioBruto)).getError());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
