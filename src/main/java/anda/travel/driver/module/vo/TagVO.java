package anda.travel.driver.module.vo;

import java.io.Serializable;

/**
 * One tag passengers gave the driver, with how often it was given (tagCount or count, as the data names it).
 */
public class TagVO implements Serializable {
    public String id;
    public String tagName;
    public int tagCount;
    public int count;
}
