package anda.travel.driver.data.entity;

/**
 * One line of the fare rules (order/fare/rule): the item and its price (read by fastjson).
 */
public class PriceRulesBean {
    private String item;
    private String cost;

    public String getItem() { return item; }
    public void setItem(String item) { this.item = item; }
    public String getCost() { return cost; }
    public void setCost(String cost) { this.cost = cost; }
}
