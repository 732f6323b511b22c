package anda.travel.driver.module.vo;

/**
 * An action button of the order detail: its action code, its text, and whether it shows disabled.
 */
public class OrderBtnVO {
    public int type;
    public String content;
    public boolean isDisable;

    public OrderBtnVO(int type, String content) {
        this.type = type;
        this.content = content;
    }
}
