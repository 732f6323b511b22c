/*
 * Serializable bean holding a private code and message with no accessors.
 */
package anda.travel.driver.data.entity;

import java.io.Serializable;

public class BaseDriverBean implements Serializable {

    private String code;

    private String message;


}
