/*
 * Opens TLS sockets for Apache HttpClient from a TLS SSLContext that uses the platform's default
 * key and trust managers, and checks the host name on every layered socket before returning it.
 */
package com.dorsatec.sdk.security.deviceid;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
	
	 /**
	  * Created in the field initializer, so a missing TLS provider surfaces as
	  * NoSuchAlgorithmException from the constructor.
	  */
	 private SSLContext sslContext = SSLContext.getInstance("TLS");

	    public TlsSocketFactory(KeyStore truststore)
	            throws NoSuchAlgorithmException, KeyManagementException,
	            KeyStoreException, UnrecoverableKeyException {
	        super(truststore);
	        // platform default trust managers verify the server certificate chain
	        sslContext.init(null, null, null);
	    }

	    @Override
	    public Socket createSocket(Socket socket, String host, int port,
	            boolean autoClose) throws IOException, UnknownHostException {
	        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port,
	                autoClose);
	        // Throws an IOException when the certificate does not match host, so a mismatched
	        // socket is never returned to HttpClient.
	        getHostnameVerifier().verify(host, sslSocket);
	        return sslSocket;
	    }

	    @Override
	    public Socket createSocket() throws IOException {
	        // Returns an unconnected socket from the same context, for HttpClient to connect.
	        return sslContext.getSocketFactory().createSocket();
	    }
}
