/*
 * Declares an empty subclass that inherits all behavior from TeeTimeRestClientProxy.
 */
package cz.seltevex.teetime.cgf.ws;

public class TeeTimeRestClientProxyAsynch extends TeeTimeRestClientProxy {

}
