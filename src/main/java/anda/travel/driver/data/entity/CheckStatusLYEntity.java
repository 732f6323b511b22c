/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for these five fields.
 */
package anda.travel.driver.data.entity;

import lombok.Data;

/**
 * 验车 实体
 */
@Data
public class CheckStatusLYEntity {
    private String name;
    private Object appointTimeStart;
    private Object appointTimeEnd;
    private Integer vehicle_id;
    private Integer remindType;
}
