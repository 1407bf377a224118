/*
 * Checks the tax tables directly, with worked amounts at and past the bracket edges.
 */
package br.cap.sistemas.quiz.concurso.publico.questoes.classes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ImpostosTest {

    @Test
    public void inssIsProgressiveUpToTheCeiling() {
        // The whole base lies in the first slice: 1518.00 × 7.5 %.
        assertEquals(113.85, Impostos.calculaInss(1518.00), 0.001);
        assertEquals(253.41, Impostos.calculaInss(3000.00), 0.001);
        assertEquals(951.63, Impostos.calculaInss(8157.41), 0.001);
        // Nothing more is due above 8157.41, so both give the ceiling's 951.63.
        assertEquals(951.63, Impostos.calculaInss(10000.00), 0.001);
    }

    @Test
    public void inssLabelIsTheHighestBracketReached() {
        assertEquals("7,5%", Impostos.faixasInssString(1518.00));
        // One cent past a limit moves the label up one bracket.
        assertEquals("9%", Impostos.faixasInssString(1518.01));
        assertEquals("12%", Impostos.faixasInssString(3000.00));
        assertEquals("14%", Impostos.faixasInssString(10000.00));
    }

    @Test
    public void irrfBrackets() {
        // The base of 2301.19 lies within the exempt bracket.
        assertEquals(0.00, Impostos.calculaIrrf(2500.00, 0.00, 198.81, 0.00), 0.001);
        assertEquals(23.83, Impostos.calculaIrrf(3000.00, 0.00, 253.41, 0.00), 0.001);
        // The base is 3500.00 − 313.41 − 189.59 = 2997.00, taxed at 15 %: 449.55 − 394.16.
        assertEquals(55.39, Impostos.calculaIrrf(3500.00, 189.59, 313.41, 0.00), 0.001);
        // The base of 9048.37 passes all four limits: 27.5 % less 908.73.
        assertEquals(1579.57, Impostos.calculaIrrf(10000.00, 0.00, 951.63, 0.00), 0.001);
    }

    @Test
    public void alimonyComesOffTheGrossLessInss() {
        ItemsPensao pensao = Impostos.RetornaPensao(3000.00, 30, 0, 0.00);
        assertEquals(253.41, pensao.getInss(), 0.001);
        assertEquals(823.98, pensao.getPensao(), 0.001);
        assertEquals(0.00, pensao.getIr(), 0.001);
        assertEquals(1922.61, pensao.getLiquido(), 0.001);
    }
}
