/*
 * Empty class with no fields or methods; instances carry no data.
 */
package anda.travel.network.Interceptor;

public class ExitLoginEvent {
}
