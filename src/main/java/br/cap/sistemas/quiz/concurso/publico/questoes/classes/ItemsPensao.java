/*
 * Plain holder of four boxed amounts, each 0.0 until set. RetornaPensao sets all four from values
 * already rounded to cents. The getters return whatever was last set, and a null set here would
 * throw when unboxed to double.
 */
package br.cap.sistemas.quiz.concurso.publico.questoes.classes;

/**
 * Pension, INSS, IR and net pay of one alimony calculation, filled by Impostos.RetornaPensao.
 */
public class ItemsPensao {

    private Double pensao = 0.0;
    private Double inss = 0.0;
    private Double ir = 0.0;
    private Double liquido = 0.0;

    public Double getPensao() {
        return pensao;
    }

    public void setPensao(Double pensao) {
        this.pensao = pensao;
    }

    public Double getInss() {
        return inss;
    }

    public void setInss(Double inss) {
        this.inss = inss;
    }

    public Double getIr() {
        return ir;
    }

    public void setIr(Double ir) {
        this.ir = ir;
    }

    public Double getLiquido() {
        return liquido;
    }

    public void setLiquido(Double liquido) {
        this.liquido = liquido;
    }
}
