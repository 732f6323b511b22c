/*
 * Declares DriverEntity, a class with no fields or methods.
 */
package com.draroza.library.bean

class DriverEntity {
}
