/*
 * SSLSocketFactory that wraps a factory from a TLS SSLContext and adjusts the protocols of every
 * socket it returns. Each createSocket overload delegates to the inner factory and then passes the
 * result through enableTLSOnSocket. That method keeps only enabled protocols whose names contain
 * TLS and appends TLSv1.1 and TLSv1.2 when absent. Cipher-suite queries are delegated unchanged.
 */
package com.jallera.meldarix.presenter;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class TLSSocketFactoryCompat extends SSLSocketFactory {
    /**
     * Set once by either constructor; every socket and cipher-suite call goes through it.
     */
    private SSLSocketFactory internalSSLSocketFactory;

    public TLSSocketFactoryCompat() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make the SSLContext fall back to the
        // platform defaults for each.
        sslContext.init(null, null, null);
        this.internalSSLSocketFactory = sslContext.getSocketFactory();
    }

    public TLSSocketFactoryCompat(TrustManager[] trustManagers) throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Only trust is customised here: key managers stay null, so the context uses the default
        // ones, with a fresh SecureRandom.
        sslContext.init(null, trustManagers, new SecureRandom());
        this.internalSSLSocketFactory = sslContext.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.internalSSLSocketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.internalSSLSocketFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return this.enableTLSOnSocket(this.internalSSLSocketFactory.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return this.enableTLSOnSocket(this.internalSSLSocketFactory.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return this.enableTLSOnSocket(this.internalSSLSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return this.enableTLSOnSocket(this.internalSSLSocketFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return this.enableTLSOnSocket(this.internalSSLSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return this.enableTLSOnSocket(this.internalSSLSocketFactory.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTLSOnSocket(Socket socket) {
        // Null or non-SSL sockets are returned as they came.
        if(socket != null && socket instanceof SSLSocket) {
            ArrayList protocols = new ArrayList();
            SSLSocket sslSocket = (SSLSocket)socket;
            String[] enabledProtocols = sslSocket.getEnabledProtocols();

            for(String aEnabledProtocol : enabledProtocols) {
                // Matching is case-insensitive, so any protocol whose name contains TLS is kept
                // and others such as SSLv3 are dropped.
                if(aEnabledProtocol.toUpperCase().contains("TLS")) {
                    protocols.add(aEnabledProtocol);
                }
            }

            // Example: enabled {SSLv3, TLSv1} filters to {TLSv1}, then gains TLSv1.1 and TLSv1.2
            // to give {TLSv1, TLSv1.1, TLSv1.2}.
            if(!protocols.contains("TLSv1.1")) {
                protocols.add("TLSv1.1");
            }

            if(!protocols.contains("TLSv1.2")) {
                protocols.add("TLSv1.2");
            }

            // setEnabledProtocols throws IllegalArgumentException if the socket does not support
            // one of the listed names.
            sslSocket.setEnabledProtocols((String[])protocols.toArray(new String[protocols.size()]));
        }

        return socket;
    }
}
