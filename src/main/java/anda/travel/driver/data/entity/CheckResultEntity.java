package anda.travel.driver.data.entity;

/**
 * One line of the listening self-check: what was checked, whether it is normal, what to do.
 */
public class CheckResultEntity {
    public String title;
    public String content;
    public boolean normal;

    public CheckResultEntity(String title, String content, boolean normal) {
        this.title = title;
        this.content = content;
        this.normal = normal;
    }
}
