/*
 * Opens the result screen directly with hand-built intents and checks the shown rows, totals and
 * chart against amounts worked from a 3000.00 gross. Expected values are fixed strings where the
 * month does not matter; elsewhere they are built from DIA and HORA and formatted by reais, so
 * they follow the day count the screen divides by. The constants and helpers are public so that
 * the form's test can use them.
 */
package br.cap.sistemas.quiz.concurso.publico.questoes.activity.resultado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import br.cap.sistemas.quiz.concurso.publico.questoes.R;
import br.cap.sistemas.quiz.concurso.publico.questoes.activity.calculos.CalculoSalarioLiquido;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ResultadoContasSalarioLiquidoTest {

    // The screen divides by this month's days, capped at 30: working all of them keeps 3000.00.
    public static final int DIAS = Math.min(30, Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH));
    /**
     * The daily rate: 100.00 in a 30-day month, about 107.14 in a 28-day one.
     */
    static final double DIA = 3000.0 / DIAS;
    /**
     * The hourly rate on an eight-hour day, 12.50 in a 30-day month.
     */
    static final double HORA = DIA / 8;

    /**
     * setup() takes the screen to resumed, so onCreate has filled every view before the asserts
     * run.
     */
    public static Activity abre(Intent intent) {
        return Robolectric.buildActivity(ResultadoContasSalarioLiquido.class, intent).setup().get();
    }

    /** Opens the screen on 3000.00 for all of the month's days, plus extras as key, value pairs. */
    private static Activity abre(Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultadoContasSalarioLiquido.class)
                .putExtra("SalarioBruto", "3000.00").putExtra("DiasTrabalhados", String.valueOf(DIAS));
        // Reads pairs two at a time. An odd count throws at extras[i + 1], and a value that is
        // neither Boolean nor String throws ClassCastException. A key given here replaces the
        // default salary or days, as the bracket test does.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return abre(intent);
    }

    public static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean visivel(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** An amount as the screen shows it: "1.234,56". */
    private static String reais(double valor) {
        // Formats with US grouping, then swaps the separators through ";" so that neither swap
        // undoes the other: 3303.6 gives "3,303.60", then "3;303.60", then "3;303,60", then
        // "3.303,60".
        return String.format(Locale.US, "%,.2f", valor).replace(',', ';').replace('.', ',').replace(';', '.');
    }

    @Test
    public void basicNetPay() {
        Activity a = abre();
        assertEquals("3.000,00", texto(a, R.id.vlSalarioBase));
        assertEquals(String.valueOf(DIAS), texto(a, R.id.diasTrabalhados));
        assertEquals("3.000,00", texto(a, R.id.totalSalario));
        // 12 % is the highest bracket that 3000.00 reaches. 253.41 INSS plus 23.83 IR make the
        // 277.24 in discounts, which leaves 2.722,76.
        assertEquals("Faixa de Dedução: 12% 253,41", texto(a, R.id.inssSobreSalarios));
        assertEquals("23,83", texto(a, R.id.irSobreSalarios));
        assertEquals("277,24", texto(a, R.id.totalDeDescontos));
        assertEquals("2.722,76", texto(a, R.id.vlSerPago));
        assertEquals("2.722,76", texto(a, R.id.totalLiquido));
        // No option flag is sent, so these sections must stay hidden.
        assertFalse(visivel(a, R.id.layout_valetransporte) || visivel(a, R.id.lyComissao)
                || visivel(a, R.id.lyPensao1) || visivel(a, R.id.cwGraphicos));
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void amountsReadTheSameInTheBrazilianLocale() {
        assertEquals("3.000,00", texto(abre(), R.id.totalSalario));
    }

    @Test
    public void inssBracketFollowsTheProratedGross() {
        // Ten days fewer prorate 3000.00 into the 9 % bracket, whatever the month.
        Activity a = abre("DiasTrabalhados", String.valueOf(DIAS - 10));
        // Twenty days give 2000.00 in a 30-day month and about 1928.57 in a 28-day one; both lie
        // between 1518.00 and 2793.88.
        assertTrue(texto(a, R.id.inssSobreSalarios).startsWith("Faixa de Dedução: 9% "));
    }

    @Test
    public void overtimeRowsForCountsOtherThanZero() {
        // The 80 % count is "0", which the screen hides. Hours at 50 % are paid at 1.5 times HORA
        // and hours at 100 % at 2 times HORA.
        Activity a = abre("tbHorasExtras", true, "QtdHorasExtras50", "8", "QtdHorasExtras80", "0", "QtdHorasExtras100", "4");
        assertTrue(visivel(a, R.id.lyHorasExtras50) && visivel(a, R.id.lyHorasExtras100));
        assertFalse(visivel(a, R.id.lyHorasExtras80));
        assertEquals(reais(HORA * 1.5 * 8), texto(a, R.id.vlHorasExtras50));
        assertEquals(reais(HORA * 2 * 4), texto(a, R.id.vlHorasExtras100));
        // In a 30-day month: 3000.00 + 150.00 + 100.00 = 3250.00.
        assertEquals(reais(DIA * DIAS + HORA * 1.5 * 8 + HORA * 2 * 4), texto(a, R.id.totalSalario));
    }

    @Test
    public void absencesAreDeducted() {
        Activity a = abre("tbTemFaltas", true, "QtdDiasDeFalta", "1", "QtdHorasEmAtraso", "2");
        assertEquals("1", texto(a, R.id.txtFaltaDias));
        assertEquals(reais(DIA), texto(a, R.id.vlDescontoFaltaDias));
        assertEquals("2", texto(a, R.id.txtHorasDeAtraso));
        assertEquals(reais(HORA * 2), texto(a, R.id.vlDescontoHorasDeAtraso));
        // One absent day and two late hours: 3000.00 − 100.00 − 25.00 = 2875.00 in a 30-day month.
        assertEquals(reais(DIA * DIAS - DIA - HORA * 2), texto(a, R.id.totalSalario));
    }

    @Test
    public void insalubridadeOnTheMinimumWage() {
        Activity a = abre("tbAdicionalInsalubridade", true, "tFaixaInsalubridade", "2");
        // 303,60 is 20 % of the 1518.00 minimum wage, whatever the month.
        assertEquals("303,60", texto(a, R.id.vlAdicionalInsalubridade));
        assertEquals("3.303,60", texto(a, R.id.totalSalario));

        // An empty tier, which the form sends when the field is blank, hides the row and adds
        // nothing.
        a = abre("tbAdicionalInsalubridade", true, "tFaixaInsalubridade", "");
        assertFalse(visivel(a, R.id.lyAdicionalInsalubridade));
        assertEquals("3.000,00", texto(a, R.id.totalSalario));
    }

    @Test
    public void nightPremium() {
        Activity a = abre("tbAdicionalNoturno", true, "QtdHorasNoturnas", "10");
        // Ten night hours at HORA × 1.2 are 150.00 in a 30-day month.
        double noturno = HORA * 1.2 * 10;
        assertTrue(visivel(a, R.id.lyAdicionalNoturno));
        assertEquals(reais(noturno), texto(a, R.id.vlAdicionalNoturno));
        assertEquals(reais(3000 + noturno), texto(a, R.id.totalSalario));
    }

    @Test
    public void commission() {
        Activity a = abre("tbComissao", true, "vlComissao", "500.00");
        assertEquals("500,00", texto(a, R.id.vlComissao));
        assertEquals("500,00", texto(a, R.id.totalComissao));
        assertEquals("3.500,00", texto(a, R.id.totalSalario));
        // INSS on 3500.00 adds 706.12 × 12 % = 84.73 to the 228.68 of the lower slices. The IR
        // base of 3186.59 falls in the 15 % bracket: 477.99 − 394.16 = 83.83.
        assertEquals("Faixa de Dedução: 12% 313,41", texto(a, R.id.inssSobreSalarios));
        assertEquals("83,83", texto(a, R.id.irSobreSalarios));
        assertEquals("3.102,76", texto(a, R.id.totalLiquido));
    }

    @Test
    public void alimonyWithAndWithoutTransport() {
        Activity a = abre("tbCalculoPensao", true, "vlPercentual", "30");
        // These match Impostos.RetornaPensao(3000.00, 30, 0, 0.00): 30 % of 2746.59 is the
        // pension. With the pension deducted, the IR base of 1922.61 owes nothing.
        assertEquals("823,98", texto(a, R.id.valorpensao1));
        assertEquals("823,98", texto(a, R.id.valorpensao2));
        assertEquals("0,00", texto(a, R.id.irSobreSalarios));
        assertEquals("1.077,39", texto(a, R.id.totalDeDescontos));
        assertEquals("1.922,61", texto(a, R.id.totalLiquido));

        a = abre("tbCalculoPensao", true, "vlPercentual", "30", "tbValeTransporte", true, "vlTransporteDiario", "5.00");
        // The 110,00 transport discount adds to both totals.
        assertEquals("1.187,39", texto(a, R.id.totalDeDescontos));
        assertEquals("1.812,61", texto(a, R.id.vlSerPago));
    }

    @Test
    public void transportPaysTheSmallerOfSixPercentAndTheFares() {
        Activity a = abre("tbValeTransporte", true, "vlTransporteDiario", "10.00");
        // This is 22 fares of 10.00. The discount is the smaller of that and 6 % of 3000.00
        // (180,00), so the net is 2.722,76 − 180,00.
        assertEquals("220,00", texto(a, R.id.txValorTotalPassagem));
        assertEquals("180,00", texto(a, R.id.vlDescontoSalario));
        assertEquals("2.542,76", texto(a, R.id.totalLiquido));

        a = abre("tbValeTransporte", true, "vlTransporteDiario", "5.00");
        // Fares of 110,00 are now the smaller amount, so they become the discount: 277,24 +
        // 110,00.
        assertEquals("110,00", texto(a, R.id.vlDescontoSalario));
        assertEquals("387,24", texto(a, R.id.totalDeDescontos));
        assertEquals("2.612,76", texto(a, R.id.totalLiquido));
    }

    @Test
    public void chartLabelsMatchTheirSlices() {
        Activity a = abre("cbGraficos", true, "tbValeTransporte", true, "vlTransporteDiario", "5.00",
                "tbTemFaltas", true, "QtdDiasDeFalta", "1", "QtdHorasEmAtraso", "0");
        assertTrue(visivel(a, R.id.cwGraphicos));
        PieData data = ((PieChart) a.findViewById(R.id.chart1)).getData();
        List<Entry> entries = data.getDataSet().getYVals();
        String[] rotulos = {"Inss", "Irff", "Liquido", "Transporte", "Atraso/Falta"};
        for (int i = 0; i < rotulos.length; i++) {
            // Each entry's x index must point at the label in the same position, so slices and
            // labels stay paired in this order.
            assertEquals(rotulos[i], data.getXVals().get(entries.get(i).getXIndex()));
        }
        // The transport slice is the 110.00 discount. The absence slice is one day's DIA, since
        // the late hours are 0.
        assertEquals(110f, entries.get(3).getVal(), 0.001f);
        assertEquals((float) DIA, entries.get(4).getVal(), 0.001f);
    }

    @Test
    public void upAndBackOpenTheFormAndFinish() {
        Activity a = abre();
        // Up and back must both reopen the form with a new start and finish this screen, because
        // the form finished itself in calcular.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertEquals(CalculoSalarioLiquido.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        a = abre();
        a.onBackPressed();
        assertEquals(CalculoSalarioLiquido.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
