package anda.travel.driver.data.entity;

/**
 * One distance query of an order and its result.
 */
public class AnalyzeData2 {
    public AnalyzeRequest request;
    public AnalyzeResult result;

    public AnalyzeData2(AnalyzeRequest request, AnalyzeResult result) {
        this.request = request;
        this.result = result;
    }
}
