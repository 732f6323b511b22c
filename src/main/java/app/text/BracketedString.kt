/*
 * Wraps text in angle brackets when converted to a string, so "a" gives "<a>".
 */
package app.text

/**
 * 将字符串包括在 [<]  [>] 中
 */
class BracketedString(val text: String) {

    override fun toString(): String {
        return "<${text}>"
    }
}
