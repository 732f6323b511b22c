/*
 * Report modes, each tied to an integer code of 1, 2 or 3.
 */
package app.common

enum class ReportMode(val code:Int) {

    ALL(1),
    REALTIME(2),
    APPOINT(3);

}
