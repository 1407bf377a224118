/*
 * Computes payroll deductions from table constants. INSS is summed slice by slice; IRRF takes one
 * bracket on a base already reduced by INSS, dependants and pension; RetornaPensao chains the two.
 * RetornaPensao passes calculaInss's rounded result into the pension and IR, so each step works on
 * amounts already rounded to cents.
 */
package br.cap.sistemas.quiz.concurso.publico.questoes.classes;

/**
 * Brazilian payroll rules in force for 2025: minimum wage, progressive INSS, monthly IRRF and
 * alimony. Amounts are rounded to cents.
 */
public class Impostos {

    private static final double SALARIO_MINIMO = 1518.00;
    private static final double DEDUCAO_POR_DEPENDENTE = 189.59;

    // INSS: each rate applies to its slice of the base; nothing is due above the last limit.
    private static final double[] LIMITES_INSS = {1518.00, 2793.88, 4190.83, 8157.41};
    private static final double[] ALIQUOTAS_INSS = {7.5, 9, 12, 14};
    private static final String[] FAIXAS_INSS = {"7,5%", "9%", "12%", "14%"};

    // IRRF: the whole base at the bracket's rate, less the bracket's deduction.
    private static final double[] LIMITES_IRRF = {2428.80, 2826.65, 3751.05, 4664.68};
    private static final double[] ALIQUOTAS_IRRF = {0, 7.5, 15, 22.5, 27.5};
    private static final double[] DEDUCOES_IRRF = {0, 182.16, 394.16, 675.49, 908.73};

    public static double getSalarioMinimo() {
        return SALARIO_MINIMO;
    }

    public static double calculaInss(double base) {
        double inss = 0.0;
        double limiteAnterior = 0.0;
        // For 3000.00: 1518.00 × 7.5 % = 113.85, then 1275.88 × 9 % ≈ 114.83, then 206.12 × 12 % ≈
        // 24.73, which rounds to 253.41. A base of zero or less adds nothing.
        for (int i = 0; i < LIMITES_INSS.length && base > limiteAnterior; i++) {
            inss += (Math.min(base, LIMITES_INSS[i]) - limiteAnterior) * ALIQUOTAS_INSS[i] / 100;
            limiteAnterior = LIMITES_INSS[i];
        }
        return arredonda(inss);
    }

    /**
     * The rate of the highest INSS bracket that the base reaches.
     */
    public static String faixasInssString(double base) {
        int faixa = 0;
        // Stops at the last index, so bases above the ceiling still read "14%". A base equal to a
        // limit stays in the lower bracket, so 1518.00 gives "7,5%".
        while (faixa < LIMITES_INSS.length - 1 && base > LIMITES_INSS[faixa]) {
            faixa++;
        }
        return FAIXAS_INSS[faixa];
    }

    public static double calculaIrrf(double rendimento, double deducaoDependentes, double inss, double pensao) {
        double base = rendimento - inss - deducaoDependentes - pensao;
        int faixa = 0;
        // Four limits choose among five rates, and passing all four selects index 4 (27.5 %). For
        // 3000.00 less 253.41 INSS the base is 2746.59, which is bracket 1: 205.99 − 182.16 =
        // 23.83.
        while (faixa < LIMITES_IRRF.length && base > LIMITES_IRRF[faixa]) {
            faixa++;
        }
        return arredonda(Math.max(0.0, base * ALIQUOTAS_IRRF[faixa] / 100 - DEDUCOES_IRRF[faixa]));
    }

    /**
     * Alimony as a percentage of the gross less INSS; the IR base also deducts the pension and
     * each dependant.
     */
    public static ItemsPensao RetornaPensao(double salarioBruto, double percentual, int dependentes, double outrosDescontos) {
        ItemsPensao items = new ItemsPensao();
        double inss = calculaInss(salarioBruto);
        // Rounded before the IR uses it, so the IR base and the net deduct the same cents.
        double pensao = arredonda((salarioBruto - inss) * percentual / 100);
        double ir = calculaIrrf(salarioBruto, dependentes * DEDUCAO_POR_DEPENDENTE, inss, pensao);
        items.setInss(inss);
        items.setPensao(pensao);
        items.setIr(ir);
        items.setLiquido(arredonda(salarioBruto - inss - ir - pensao - outrosDescontos));
        return items;
    }

    private static double arredonda(double valor) {
        return Math.round(valor * 100) / 100.0;
    }
}
