/*
 * Builds and shows a net-salary breakdown on an Android screen from values passed in the launching
 * Intent. onCreate runs initVar, then initView, which sets the layout and copies the Intent extras
 * into string and flag fields, then initCalculo, which binds the views and builds gross pay step
 * by step in SalarioDeContribuicao. initCalculo then gets INSS, IRRF and optional pension figures
 * from Impostos, applies the transport deduction and writes each amount as Brazilian-formatted
 * text. Optional sections are shown or hidden per flag, and when the chart flag is set, setData
 * draws a pie from the amount fields initCalculo left behind.
 */
package br.cap.sistemas.quiz.concurso.publico.questoes.activity.resultado;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.cap.sistemas.quiz.concurso.publico.questoes.R;
import br.cap.sistemas.quiz.concurso.publico.questoes.activity.BaseActivity;
import br.cap.sistemas.quiz.concurso.publico.questoes.activity.calculos.CalculoSalarioLiquido;
import br.cap.sistemas.quiz.concurso.publico.questoes.classes.Impostos;
import br.cap.sistemas.quiz.concurso.publico.questoes.classes.ItemsPensao;
import br.cap.sistemas.quiz.concurso.publico.questoes.utility.ActivityUtilities;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ResultadoContasSalarioLiquido extends BaseActivity {

    /**
     * Holds the fully qualified class name, used as the log tag in onCreate.
     */
    private final String TAG = getClass().getName();
    private AppCompatTextView vlSalarioBase;
    private AppCompatTextView vldiasTrabalhados;
    private AppCompatTextView vlSerPago;
    private AppCompatTextView vlDescontoSalario;
    private AppCompatTextView vlSalarioContribuicao;
    private AppCompatTextView totalSalario;
    private AppCompatTextView inssSobreSalarios;
    private AppCompatTextView irSobreSalarios;
    private AppCompatTextView totalDeDescontos;
    private AppCompatTextView totalLiquido;
    private AppCompatTextView txValorPassagemDia;
    private AppCompatTextView txDiasUteis;
    private AppCompatTextView txValorTotalPassagem;
    private AppCompatTextView txtFaltaDias;
    private AppCompatTextView txtHorasDeAtraso;
    private AppCompatTextView vlComissao;
    private AppCompatTextView totalComissao;
    private AppCompatTextView vlAdicionalInsalubridade;
    private AppCompatTextView vlAdcionalNoturno;
    private AppCompatTextView vlHorasExtras50;
    private AppCompatTextView vlHorasExtras80;
    private AppCompatTextView vlHorasExtras100;
    private AppCompatTextView vlvalorpensao1;
    private AppCompatTextView vlvalorpensao2;
    private AppCompatTextView vlDescontoFaltaDias;
    private AppCompatTextView vlDescontoHorasDeAtraso;
    private Context mContext;
    /**
     * Raw text from the Intent, parsed later in initCalculo; the strings for a section must be
     * non-null whenever that section's flag is true, because they are trimmed or compared with
     * equals before parsing.
     */
    private String vlUltimoSalario;
    private String DiasTrabalhados;
    private String vlTransporteDiario;
    private String valorComissao;
    private String QtdHorasNoturnas;
    private String QtdHorasExtras50;
    private String QtdHorasExtras80;
    private String QtdHorasExtras100;
    private String QtdHorasEmAtraso;
    private String QtdDiasDeFalta;
    private Double SalarioBaseInformado;
    /**
     * Running total that initCalculo builds up: the prorated salary, plus overtime, minus
     * absences, plus the unhealthy-work premium; the night premium and commission are added only
     * when the totals are formed.
     */
    private Double SalarioDeContribuicao;
    /**
     * Daily rate: the base salary divided by the month length capped at 30, reused for absence
     * days and the hourly rate.
     */
    private Double SalarioPorDia;
    private Double ValorDescontoDia;
    private Double ValorDescontoHora;
    private Double ValorComissao;
    private Double ValorHoraNormal;
    private Double ValorHoraExtra50;
    private Double ValorHoraExtra80;
    private Double ValorHoraExtra100;
    /**
     * ValorInss, ValorIrrf and VlSerPago are shared with setData, which reads them as slice
     * values, so setData may only run after initCalculo has assigned them.
     */
    private Double ValorInss;
    private Double ValorIrrf;
    private Double SalarioIndelizacao;
    private Double VlSerPago;
    /**
     * Hours worked, taken as 8 per day worked, used only as the divisor of the night-premium
     * hourly rate.
     */
    private Integer HorasTrabalhadas;
    private Double ValorAdNoturno;
    /**
     * Starts at zero and is overwritten only in the pension branch; the pension amount is added to
     * the deduction total only when tbCalculoPensao is true.
     */
    private Double PercentualPensao = 0.0;
    private Double ValorPensao = 0.0;
    /**
     * Transport deduction, assigned only when tbValeTransporte is true; setData reads it under the
     * same flag, otherwise it stays null.
     */
    private Double DescontoDoSalario;
    private Boolean tbValeTransporte;
    private Boolean tbAdicionalNoturno;
    private Boolean tbAdicionalInsalubridade;
    private Boolean tbHorasExtras;
    private Boolean tbCalculoPensao;
    private String vlPercentualPensao;
    private LinearLayout lyComissao;
    private LinearLayout lyTotalComissao;
    private Boolean cbGraphicos;
    private CardView cwGrapicos;
    private Boolean tbComissao;
    private Boolean tbTemFaltas;
    private Boolean tbFeriasVencidas;
    private Activity mActivity;
    //Layouts...
    private LinearLayout lyHorasExtras100;
    private LinearLayout lyHorasExtras50;
    private LinearLayout lyHorasExtras80;
    private LinearLayout lyDescontoHoras;
    private LinearLayout lyDescontoDiasDeFalta;
    private LinearLayout lyPensao1;
    private LinearLayout lyPensao2;
    private LinearLayout lyAdicionalInsalubridade;
    private LinearLayout lyAdicionalNoturno;
    private LinearLayout lyAdicionalNoturno2;
    private String tFaixaInsalubridade;
    private Double ValorAdInsalubridade;
    private PieChart mChart;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls the inherited setup first; the three init steps then run in a fixed order because
        // initCalculo looks up views that exist only after initView has set the content layout.
        super.onCreate(savedInstanceState);
        Log.w(TAG, "Iniciando Parte Calculo do Modulo Salario Liquido!");
        initVar();
        initView();
        initCalculo();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow opens the calculator input screen through
                // ActivityUtilities; any other item falls through to the inherited handling.
                ActivityUtilities.getInstance().invokeNewActivity(mActivity, CalculoSalarioLiquido.class, true);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the same input screen as the up arrow, and the inherited back
        // behaviour is not invoked.
        ActivityUtilities.getInstance().invokeNewActivity(mActivity, CalculoSalarioLiquido.class, true);
    }

    private void initVar() {
        // Keeps this activity for ActivityUtilities calls and the application context for general
        // use.
        mActivity = this;
        mContext = getApplicationContext();
    }

    private void initView() {

        // Sets the layout before anything calls findViewById; vinculaVariaveisForm depends on it.
        setContentView(R.layout.resultadosalarioliquido);

        Intent ii = super.getIntent();
        // The salary and days-worked extras are required numeric strings: initCalculo trims and
        // parses them, so a missing extra yields null and fails there, and non-numeric text throws
        // a NumberFormatException.
        vlUltimoSalario = (String) ii.getSerializableExtra("SalarioBruto");
        DiasTrabalhados = (String) ii.getSerializableExtra("DiasTrabalhados");
        // Each boolean flag defaults to false when the extra is absent, which hides that section
        // of the result.
        tbValeTransporte = ii.getBooleanExtra("tbValeTransporte", false);
        tbComissao = ii.getBooleanExtra("tbComissao", false);
        tbAdicionalNoturno = ii.getBooleanExtra("tbAdicionalNoturno", false);
        tbAdicionalInsalubridade = ii.getBooleanExtra("tbAdicionalInsalubridade", false);
        tbHorasExtras = ii.getBooleanExtra("tbHorasExtras", false);
        tbTemFaltas = ii.getBooleanExtra("tbTemFaltas", false);
        tbCalculoPensao = ii.getBooleanExtra("tbCalculoPensao", false);
        vlPercentualPensao = (String) ii.getSerializableExtra("vlPercentual");
        cbGraphicos = ii.getBooleanExtra("cbGraficos", false);
        vlTransporteDiario = (String) ii.getSerializableExtra("vlTransporteDiario");
        valorComissao = (String) ii.getSerializableExtra("vlComissao");
        QtdHorasNoturnas = (String) ii.getSerializableExtra("QtdHorasNoturnas");
        // The unhealthy-work band is read as a string and matched against "1", "2" or "3" in
        // initCalculo.
        tFaixaInsalubridade = ii.getStringExtra("tFaixaInsalubridade");
        QtdHorasExtras50 = ii.getStringExtra("QtdHorasExtras50");
        QtdHorasExtras80 = ii.getStringExtra("QtdHorasExtras80");
        QtdHorasExtras100 = ii.getStringExtra("QtdHorasExtras100");
        QtdHorasEmAtraso = ii.getStringExtra("QtdHorasEmAtraso");
        QtdDiasDeFalta = ii.getStringExtra("QtdDiasDeFalta");

        // Toolbar setup comes from BaseActivity; enableUpButton makes the home item that
        // onOptionsItemSelected handles appear.
        initToolbar(true);
        setToolbarTitle(getString(R.string.t_resultado_calculosalarioliquido));
        enableUpButton();
    }

    private void initCalculo() {

        // Binds every view field first, because each later branch writes to or hides one of them.
        vinculaVariaveisForm();

        // The pattern takes US separators whatever the device's locale. Values below 1000 have no
        // grouping separator, so replacing '.' with ',' is enough. Larger values swap the two
        // symbols through ';'. Example with ',' grouping and '.' decimal: 1234.5 -> "1,234.50" ->
        // "1;234.50" -> "1;234,50" -> "1.234,50".
        DecimalFormat form = new DecimalFormat(",##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // The same salary text is parsed into three fields: the base shown to the user, the
        // running contribution total, and a third copy.
        SalarioDeContribuicao = Double.valueOf(vlUltimoSalario.trim());
        SalarioBaseInformado = Double.valueOf(vlUltimoSalario.trim());
        SalarioIndelizacao = Double.valueOf(vlUltimoSalario.trim());
        int saldiastrabalhados = Integer.parseInt(DiasTrabalhados.trim());
        // Uses the number of days in the current month capped at 30, so the divisor is 28 to 30
        // depending on when the screen opens; in a 28-day February a 2800 salary gives 100 per
        // day.
        int nrDiasMes = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        if (nrDiasMes > 30) {
            nrDiasMes = 30;
        }
        SalarioPorDia = SalarioDeContribuicao / nrDiasMes;
        // Prorates the salary by days worked: 3000 over a 30-day divisor with 20 days worked gives
        // 100 × 20 = 2000.
        SalarioDeContribuicao = SalarioDeContribuicao / nrDiasMes * saldiastrabalhados;
        // Assumes 8-hour days: a 100 daily rate gives 12.5 per hour.
        ValorHoraNormal = SalarioPorDia / 8;
        // The three overtime amounts start at zero so the totals stay correct when a tier is
        // skipped.
        ValorHoraExtra50 = 0.00;
        ValorHoraExtra80 = 0.00;
        ValorHoraExtra100 = 0.00;
        if (tbHorasExtras) {
            //HorasExtras50
            if (!QtdHorasExtras50.equals("0")) {
                lyHorasExtras50.setVisibility(View.VISIBLE);
                // Overtime at 50% extra: at 12.5 per hour, 10 hours give 12.5 × 1.5 × 10 = 187.5,
                // which is added to the contribution total.
                ValorHoraExtra50 = ValorHoraNormal * 1.5 * Integer.parseInt(QtdHorasExtras50.trim());
                SalarioDeContribuicao = SalarioDeContribuicao + ValorHoraExtra50;
                if (ValorHoraExtra50 <= 999.99) {
                    vlHorasExtras50.setText(form.format(ValorHoraExtra50).replace(".", ","));
                } else {
                    vlHorasExtras50.setText(form.format(ValorHoraExtra50).replace(",", ";").replace(".", ",").replace(";", "."));
                }
            }
            //HorasExtras80
            if (!QtdHorasExtras80.equals("0")) {
                lyHorasExtras80.setVisibility(View.VISIBLE);
                // Same pattern at 80% extra: 10 hours at 12.5 give 225.
                ValorHoraExtra80 = ValorHoraNormal * 1.8 * Integer.parseInt(QtdHorasExtras80.trim());
                SalarioDeContribuicao = SalarioDeContribuicao + ValorHoraExtra80;
                if (ValorHoraExtra80 <= 999.99) {
                    vlHorasExtras80.setText(form.format(ValorHoraExtra80).replace(".", ","));
                } else {
                    vlHorasExtras80.setText(form.format(ValorHoraExtra80).replace(",", ";").replace(".", ",").replace(";", "."));
                }
            }
            //HorasExtras100
            if (!QtdHorasExtras100.equals("0")) {
                lyHorasExtras100.setVisibility(View.VISIBLE);
                // Same pattern at double rate: 10 hours at 12.5 give 250.
                ValorHoraExtra100 = ValorHoraNormal * 2 * Integer.parseInt(QtdHorasExtras100.trim());
                SalarioDeContribuicao = SalarioDeContribuicao + ValorHoraExtra100;
                if (ValorHoraExtra100 <= 999.99) {
                    vlHorasExtras100.setText(form.format(ValorHoraExtra100).replace(".", ","));
                } else {
                    vlHorasExtras100.setText(form.format(ValorHoraExtra100).replace(",", ";").replace(".", ",").replace(";", "."));
                }
            }

        } else {
            // With the overtime flag off, all three overtime rows are hidden and the amounts stay
            // zero.
            lyHorasExtras100.setVisibility(View.GONE);
            lyHorasExtras80.setVisibility(View.GONE);
            lyHorasExtras50.setVisibility(View.GONE);
        }


        // Both absence amounts start at zero because setData sums them into one slice whenever
        // tbTemFaltas is true.
        ValorDescontoHora = 0.00;
        ValorDescontoDia = 0.00;
        if (tbTemFaltas) {

            if (!QtdDiasDeFalta.equals("0")) {
                lyDescontoDiasDeFalta.setVisibility(View.VISIBLE);
                // Absence days are charged at the daily rate on top of the proration: 2 days at
                // 100 remove 200 from the contribution total.
                ValorDescontoDia = SalarioPorDia * Integer.parseInt(QtdDiasDeFalta.trim());
                SalarioDeContribuicao = SalarioDeContribuicao - ValorDescontoDia;
                txtFaltaDias.setText(QtdDiasDeFalta.trim());
                if (ValorDescontoDia <= 999.99) {
                    vlDescontoFaltaDias.setText(form.format(ValorDescontoDia).replace(".", ","));
                } else {
                    vlDescontoFaltaDias.setText(form.format(ValorDescontoDia).replace(",", ";").replace(".", ",").replace(";", "."));
                }
            }
            if (!QtdHorasEmAtraso.equals("0")) {
                lyDescontoHoras.setVisibility(View.VISIBLE);
                // Late hours are charged at the normal hourly rate: 3 hours at 12.5 remove 37.5.
                ValorDescontoHora = ValorHoraNormal * Integer.parseInt(QtdHorasEmAtraso.trim());
                SalarioDeContribuicao = SalarioDeContribuicao - ValorDescontoHora;
                txtHorasDeAtraso.setText(QtdHorasEmAtraso.trim());
                if (ValorDescontoHora <= 999.99) {
                    vlDescontoHorasDeAtraso.setText(form.format(ValorDescontoHora).replace(".", ","));
                } else {
                    vlDescontoHorasDeAtraso.setText(form.format(ValorDescontoHora).replace(",", ";").replace(".", ",").replace(";", "."));
                }
            }

        } else {

            lyDescontoHoras.setVisibility(View.GONE);
            lyDescontoDiasDeFalta.setVisibility(View.GONE);

        }

        ValorAdInsalubridade = 0.00;
        if (tbAdicionalInsalubridade) {

            // An empty band string skips the premium entirely; any non-empty value shows the row,
            // and a value other than "1", "2" or "3" gives a 0% premium.
            if (!tFaixaInsalubridade.isEmpty()) {
                int percentualInsalubridade = 0;
                if (tFaixaInsalubridade.equals("1")) {
                    percentualInsalubridade = 10; //10%
                }
                if (tFaixaInsalubridade.equals("2")) {
                    percentualInsalubridade = 20; //20%
                }

                if (tFaixaInsalubridade.equals("3")) {
                    percentualInsalubridade = 40; //40%
                }
                lyAdicionalInsalubridade.setVisibility(View.VISIBLE);
                // The premium is a percentage of the value returned by
                // Impostos.getSalarioMinimo(), not of the user's salary; if that returned 1000,
                // band "2" would give 200.
                Double valorAdicional = (Impostos.getSalarioMinimo() * percentualInsalubridade) / 100.0;

                if (valorAdicional <= 999.99) {
                    vlAdicionalInsalubridade.setText(form.format(valorAdicional).replace(".", ","));
                } else {
                    vlAdicionalInsalubridade.setText(form.format(valorAdicional).replace(",", ";").replace(".", ",").replace(";", "."));
                }
                ValorAdInsalubridade = valorAdicional;
                SalarioDeContribuicao = SalarioDeContribuicao + ValorAdInsalubridade;

            }
        } else {

            lyAdicionalInsalubridade.setVisibility(View.GONE);

        }

        //Esta condicional ira calcular o adicional noturno!
        ValorAdNoturno = 0.00;
        if (tbAdicionalNoturno) {
            //Adicional de 20% sobre o valor da hora trabalhada
            HorasTrabalhadas = 8 * saldiastrabalhados;
            // HorasTrabalhadas unboxes to an int divisor in a double division; with zero days
            // worked the result is Infinity or NaN and no exception is thrown.
            Double ValorHora = SalarioDeContribuicao / HorasTrabalhadas;
            // The full hourly value plus 20% is paid for each night hour: a total of 3000 over 240
            // hours gives 12.5, so 10 hours give (12.5 + 2.5) × 10 = 150.
            ValorAdNoturno = (ValorHora + ValorHora * 20 / 100) * Integer.parseInt(QtdHorasNoturnas.trim());

            lyAdicionalNoturno.setVisibility(View.VISIBLE);
            lyAdicionalNoturno2.setVisibility(View.VISIBLE);
            if (ValorAdNoturno <= 999.99) {
                vlAdcionalNoturno.setText(form.format(ValorAdNoturno).replace(".", ","));
            } else {
                vlAdcionalNoturno.setText(form.format(ValorAdNoturno).replace(",", ";").replace(".", ",").replace(";", "."));
            }

        } else {
            lyAdicionalNoturno.setVisibility(View.GONE);
            lyAdicionalNoturno2.setVisibility(View.GONE);
        }

        //Comissão
        ValorComissao = 0.00;
        if (tbComissao) {
            // The commission text is trimmed and parsed only when the flag is on; the same amount
            // fills both commission rows.
            ValorComissao = Double.valueOf(valorComissao.trim());
            lyComissao.setVisibility(View.VISIBLE);
            lyTotalComissao.setVisibility(View.VISIBLE);

            if (ValorComissao <= 999.99) {
                vlComissao.setText(form.format(ValorComissao).replace(".", ","));
                totalComissao.setText(form.format(ValorComissao).replace(".", ","));
            } else {
                vlComissao.setText(form.format(ValorComissao).replace(",", ";").replace(".", ",").replace(";", "."));
                totalComissao.setText(form.format(ValorComissao).replace(",", ";").replace(".", ",").replace(";", "."));
            }

        } else {

            lyComissao.setVisibility(View.GONE);
            lyTotalComissao.setVisibility(View.GONE);

        }
        // Gross pay used for the taxes and the pension is the contribution total plus the night
        // premium and commission.
        Double ValorPensaoPos = 0.00;
        Double salarioBruto = SalarioDeContribuicao + ValorAdNoturno + ValorComissao;
        if (tbCalculoPensao) {

            lyPensao1.setVisibility(View.VISIBLE);
            lyPensao2.setVisibility(View.VISIBLE);
            // The percentage text is parsed without trimming, unlike the other numeric extras.
            PercentualPensao = Double.valueOf(vlPercentualPensao);
            // With a pension, INSS, IRRF and the net amount all come from the returned
            // ItemsPensao, so Impostos.calculaInss and calculaIrrf are not called on this path.
            ItemsPensao pensao = Impostos.RetornaPensao(salarioBruto, PercentualPensao, 0, 0.00);

            ValorPensao = pensao.getPensao();
            ValorInss = pensao.getInss();
            ValorIrrf = pensao.getIr();
            ValorPensaoPos = pensao.getLiquido();


            if (ValorPensao <= 999.99) {
                vlvalorpensao1.setText(form.format(ValorPensao).replace(".", ","));
                vlvalorpensao2.setText(form.format(ValorPensao).replace(".", ","));
            } else {
                vlvalorpensao1.setText(form.format(ValorPensao).replace(",", ";").replace(".", ",").replace(";", "."));
                vlvalorpensao2.setText(form.format(ValorPensao).replace(",", ";").replace(".", ",").replace(";", "."));
            }
        } else {

            lyPensao1.setVisibility(View.GONE);
            lyPensao2.setVisibility(View.GONE);
            // Without a pension, INSS is computed on the gross sum, and that INSS is then passed
            // to the IRRF calculation along with the same gross.
            ValorInss = Impostos.calculaInss(SalarioDeContribuicao + ValorAdNoturno + ValorComissao);
            ValorIrrf = Impostos.calculaIrrf(ValorAdNoturno + SalarioDeContribuicao + ValorComissao, 0.00, ValorInss, 0.00);

        }
        // Shows the parsed day count, so leading or trailing spaces in the extra do not appear.
        vldiasTrabalhados.setText(String.valueOf(saldiastrabalhados));

        if (SalarioDeContribuicao <= 999.99) {
            vlSalarioBase.setText(form.format(SalarioBaseInformado).replace(",", ";").replace(".", ",").replace(";", "."));
            // The contribution line shows the contribution total plus the night premium, with the
            // INSS appended in brackets; commission appears only in the full total on the next
            // line.
            vlSalarioContribuicao.setText(form.format(SalarioDeContribuicao + ValorAdNoturno).replace(".", ",") + " [INSS:" + form.format(ValorInss).replace(".", ",") + "]");
            totalSalario.setText(form.format(SalarioDeContribuicao + ValorAdNoturno + ValorComissao).replace(",", ";").replace(".", ",").replace(";", "."));
        } else {
            vlSalarioBase.setText(form.format(SalarioBaseInformado).replace(",", ";").replace(".", ",").replace(";", "."));
            vlSalarioContribuicao.setText(form.format(SalarioDeContribuicao + ValorAdNoturno).replace(",", ";").replace(".", ",").replace(";", ".") + " [INSS:" + form.format(ValorInss).replace(".", ",") + "]");
            totalSalario.setText(form.format(SalarioDeContribuicao + ValorAdNoturno + ValorComissao).replace(",", ";").replace(".", ",").replace(";", "."));
        }

        if (ValorInss <= 999.99) {
            // The bracket label uses salarioBruto, the same gross that the INSS is computed on.
            inssSobreSalarios.setText("Faixa de Dedução: " + Impostos.faixasInssString(salarioBruto) + " " + form.format(ValorInss).replace(".", ","));
        } else {
            inssSobreSalarios.setText("Faixa de Dedução: " + Impostos.faixasInssString(salarioBruto) + " " + form.format(ValorInss).replace(",", ";").replace(".", ",").replace(";", "."));
        }
        // IRRF always uses the symbol-swapping format, which is correct at any magnitude.
        irSobreSalarios.setText(form.format(ValorIrrf).replace(",", ";").replace(".", ",").replace(";", "."));
        //Aplicando vale transporte caso exista!
        if (tbValeTransporte) {
            // Working days for the fare are fixed at 22, not taken from the calendar.
            String DiasUteis = "22";

            double vlValorDia = Double.parseDouble(vlTransporteDiario);

            double vlValorTotal = Integer.parseInt(DiasUteis) * vlValorDia;

            // The deduction is the smaller of 6% of the base salary and the month's fare: base
            // 3000 gives 180, so a 10-per-day fare (220) is capped at 180, while a 5-per-day fare
            // (110) is deducted in full.
            DescontoDoSalario = SalarioBaseInformado * 6 / 100; // 6% do salario base


            if (vlValorTotal <= DescontoDoSalario) {
                DescontoDoSalario = vlValorTotal;
            }

            txValorPassagemDia.setText(form.format(vlValorDia).replace(".", ","));
            txDiasUteis.setText(DiasUteis);
            vlDescontoSalario.setText(form.format(DescontoDoSalario).replace(".", ","));
            txValorTotalPassagem.setText(form.format(vlValorTotal).replace(".", ","));

            //Aplicando Descontos... Gerando Liquido...

            Double vldescontos = ValorInss + ValorIrrf + DescontoDoSalario;
            if (tbCalculoPensao) {
                vldescontos = vldescontos + ValorPensao;
            }
            if (vldescontos <= 999.99) {
                totalDeDescontos.setText(form.format(vldescontos).replace(".", ","));
            } else {
                totalDeDescontos.setText(form.format(vldescontos).replace(",", ";").replace(".", ",").replace(";", "."));
            }


            if (tbCalculoPensao) {
                // With a pension, the net comes from the pension result minus transport; otherwise
                // it is gross minus INSS, IRRF and transport, so gross 3000 with INSS 250, IRRF 50
                // and transport 180 gives 2520.
                VlSerPago = ValorPensaoPos - DescontoDoSalario;
            } else {
                VlSerPago = (SalarioDeContribuicao + ValorAdNoturno + ValorComissao) - (ValorInss + ValorIrrf + DescontoDoSalario);
            }
            if (VlSerPago <= 999.99) {
                vlSerPago.setText(form.format(VlSerPago).replace(".", ","));
                totalLiquido.setText(form.format(VlSerPago).replace(".", ","));
            } else {
                vlSerPago.setText(form.format(VlSerPago).replace(",", ";").replace(".", ",").replace(";", "."));
                totalLiquido.setText(form.format(VlSerPago).replace(",", ";").replace(".", ",").replace(";", "."));
            }


        } else {
            ((LinearLayout) findViewById(R.id.layout_valetransporte)).setVisibility(View.GONE);

            txValorPassagemDia.setText("0.00");
            txDiasUteis.setText("22");
            vlDescontoSalario.setText("0.00");
            txValorTotalPassagem.setText("0.00");

            //Aplicando Descontos... Gerando Liquido...

            Double vldescontos = ValorInss + ValorIrrf;

            if (tbCalculoPensao) {
                vldescontos = vldescontos + ValorPensao;
            }

            if (vldescontos <= 999.99) {
                totalDeDescontos.setText(form.format(vldescontos).replace(".", ","));
            } else {
                totalDeDescontos.setText(form.format(vldescontos).replace(",", ";").replace(".", ",").replace(";", "."));
            }


            if (tbCalculoPensao) {
                // With a pension the net is taken directly from the pension result.
                VlSerPago = ValorPensaoPos;
            } else {
                VlSerPago = (SalarioDeContribuicao + ValorAdNoturno + ValorComissao) - (ValorInss + ValorIrrf);
            }
            if (VlSerPago <= 999.99) {
                vlSerPago.setText(form.format(VlSerPago).replace(".", ","));
                totalLiquido.setText(form.format(VlSerPago).replace(".", ","));
            } else {
                vlSerPago.setText(form.format(VlSerPago).replace(",", ";").replace(".", ",").replace(";", "."));
                totalLiquido.setText(form.format(VlSerPago).replace(",", ";").replace(".", ",").replace(";", "."));
            }

        }
        if (cbGraphicos) {
            cwGrapicos.setVisibility(View.VISIBLE);
            // Percent mode makes each slice show its share of the sum of all slices, which
            // includes the net and every deduction entry.
            mChart.setUsePercentValues(true);
            mChart.setExtraOffsets(5, 10, 5, 5);
            mChart.setDragDecelerationFrictionCoef(0.95f);
            // mTfLight is inherited from BaseActivity and is used for both the center text and the
            // slice labels.
            mChart.setCenterTextTypeface(mTfLight);
            mChart.setCenterText(generateCenterSpannableText());
            mChart.setDrawHoleEnabled(true);
            mChart.setHoleColor(Color.WHITE);
            mChart.setTransparentCircleColor(Color.WHITE);
            mChart.setTransparentCircleAlpha(110);
            mChart.setHoleRadius(58f);
            mChart.setTransparentCircleRadius(61f);
            mChart.setDrawCenterText(true);
            mChart.setRotationAngle(0);
            mChart.setRotationEnabled(true);
            mChart.setHighlightPerTapEnabled(true);
            // Data is set after the chart styling and before the legend is adjusted, so the legend
            // reflects the entries built in setData.
            setData();
            Legend l = mChart.getLegend();
            l.setXEntrySpace(7);
            l.setYEntrySpace(0);
            l.setYOffset(0);

        } else {
            //Nao desenhar grafico!
            cwGrapicos.setVisibility(View.GONE);
        }

    }

    private void setData() {

        ArrayList<Entry> entries = new ArrayList<Entry>();
        // Each Double is turned into a float through its decimal string, since the chart entries
        // take float values.
        float INSS = Float.parseFloat(ValorInss.toString());
        float IRRF = Float.parseFloat(ValorIrrf.toString());
        float SERPAGO = Float.parseFloat(VlSerPago.toString());
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("Inss");
        xVals.add("Irff");
        xVals.add("Liquido");

        // Entries use the x-index constructor: the index is the position of the matching label in
        // xVals, so INSS, IRRF and net take 0, 1 and 2.
        entries.add(new Entry(INSS, 0));
        entries.add(new Entry(IRRF, 1));

        entries.add(new Entry(SERPAGO, 2));


        PieDataSet dataSet = new PieDataSet(entries, getString(R.string.t_calculo_salarioliquido));
        dataSet.setColors(ColorTemplate.JOYFUL_COLORS);


        if (tbValeTransporte) {
            float passagem = Float.parseFloat(DescontoDoSalario.toString());
            // Each optional slice takes xVals.size() as its index before its label is appended,
            // keeping index and label aligned: transport gets 3, and absences get 3 or 4 depending
            // on whether transport was added.
            entries.add(new Entry(passagem, xVals.size()));
            xVals.add("Transporte");
        }
        if (tbTemFaltas) {
            // Late hours and absence days are combined into one slice.
            float faltas = Float.parseFloat(Double.valueOf(ValorDescontoHora + ValorDescontoDia).toString());
            entries.add(new Entry(faltas, xVals.size()));
            xVals.add("Atraso/Falta");
        }


        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);


        // The palette is built from several ColorTemplate sets, extended per optional slice, and
        // replaces the JOYFUL palette set earlier; slices take colors in order from this list.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int c : ColorTemplate.PASTEL_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.COLORFUL_COLORS) {
            colors.add(c);
        }
        if (tbValeTransporte) {
            for (int c : ColorTemplate.LIBERTY_COLORS) {
                colors.add(c);
            }
        }
        if (tbTemFaltas) {
            for (int c : ColorTemplate.PASTEL_COLORS) {
                colors.add(c);
            }
        }
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);


        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(mTfLight);

        // mChart must already be bound by vinculaVariaveisForm; highlightValues(null) clears any
        // highlight, and invalidate redraws with the new data.
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();


    }


    private SpannableString generateCenterSpannableText() {

        // Enlarges the whole center string to 1.6 times the normal size and makes it bold, both
        // spans covering index 0 to its length.
        SpannableString s = new SpannableString(getString(R.string.t_resultado_texto));
        s.setSpan(new RelativeSizeSpan(1.6f), 0, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);

        return s;
    }

    /**
     * Looks up each result view and layout by id in the layout set in initView; it must run after
     * setContentView, otherwise every lookup returns null and initCalculo fails on its first
     * write.
     */
    public void vinculaVariaveisForm() {

        vlSalarioBase = (AppCompatTextView) findViewById(R.id.vlSalarioBase);
        vldiasTrabalhados = (AppCompatTextView) findViewById(R.id.diasTrabalhados);
        vlSerPago = (AppCompatTextView) findViewById(R.id.vlSerPago);

        vlSalarioContribuicao = (AppCompatTextView) findViewById(R.id.vlSalarioContribuicao);
        totalSalario = (AppCompatTextView) findViewById(R.id.totalSalario);
        inssSobreSalarios = (AppCompatTextView) findViewById(R.id.inssSobreSalarios);
        irSobreSalarios = (AppCompatTextView) findViewById(R.id.irSobreSalarios);
        totalDeDescontos = (AppCompatTextView) findViewById(R.id.totalDeDescontos);
        totalLiquido = (AppCompatTextView) findViewById(R.id.totalLiquido);
        txValorPassagemDia = (AppCompatTextView) findViewById(R.id.txValorPassagemDia);
        txDiasUteis = (AppCompatTextView) findViewById(R.id.txDiasUteis);
        vlComissao = (AppCompatTextView) findViewById(R.id.vlComissao);
        totalComissao = (AppCompatTextView) findViewById(R.id.totalComissao);
        lyComissao = (LinearLayout) findViewById(R.id.lyComissao);
        lyTotalComissao = (LinearLayout) findViewById(R.id.lyTotalComissao);
        lyPensao1 = (LinearLayout) findViewById(R.id.lyPensao1);
        lyPensao2 = (LinearLayout) findViewById(R.id.lyPensao2);
        vlDescontoSalario = (AppCompatTextView) findViewById(R.id.vlDescontoSalario);
        txValorTotalPassagem = (AppCompatTextView) findViewById(R.id.txValorTotalPassagem);
        lyAdicionalNoturno = (LinearLayout) findViewById(R.id.lyAdicionalNoturno);
        lyAdicionalNoturno2 = (LinearLayout) findViewById(R.id.lyAdicionalNoturno2);
        lyHorasExtras50 = (LinearLayout) findViewById(R.id.lyHorasExtras50);
        lyHorasExtras80 = (LinearLayout) findViewById(R.id.lyHorasExtras80);
        lyHorasExtras100 = (LinearLayout) findViewById(R.id.lyHorasExtras100);
        vlHorasExtras50 = (AppCompatTextView) findViewById(R.id.vlHorasExtras50);
        vlHorasExtras80 = (AppCompatTextView) findViewById(R.id.vlHorasExtras80);
        vlHorasExtras100 = (AppCompatTextView) findViewById(R.id.vlHorasExtras100);
        vlvalorpensao1 = (AppCompatTextView) findViewById(R.id.valorpensao1);
        vlvalorpensao2 = (AppCompatTextView) findViewById(R.id.valorpensao2);
        lyDescontoHoras = (LinearLayout) findViewById(R.id.lyDescontoHoras);
        lyDescontoDiasDeFalta = (LinearLayout) findViewById(R.id.lyDescontoDiasDeFalta);
        vlDescontoFaltaDias = (AppCompatTextView) findViewById(R.id.vlDescontoFaltaDias);
        vlDescontoHorasDeAtraso = (AppCompatTextView) findViewById(R.id.vlDescontoHorasDeAtraso);
        txtFaltaDias = (AppCompatTextView) findViewById(R.id.txtFaltaDias);
        txtHorasDeAtraso = (AppCompatTextView) findViewById(R.id.txtHorasDeAtraso);
        vlAdcionalNoturno = (AppCompatTextView) findViewById(R.id.vlAdicionalNoturno);
        lyAdicionalInsalubridade = (LinearLayout) findViewById(R.id.lyAdicionalInsalubridade);
        vlAdicionalInsalubridade = (AppCompatTextView) findViewById(R.id.vlAdicionalInsalubridade);

        // The chart card and the pie chart are bound here too, even when the chart flag is off,
        // because initCalculo hides the card in that case.
        cwGrapicos = (CardView) findViewById(R.id.cwGraphicos);
        mChart = (PieChart) findViewById(R.id.chart1);


    }


}
