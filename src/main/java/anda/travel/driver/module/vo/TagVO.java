package anda.travel.driver.module.vo;

import java.io.Serializable;

/**
 * One tag passengers gave the driver, with how often it was given.
 */
public class TagVO implements Serializable {
    public String tagName;
    public int tagCount;
}
