/*
 * Makes two self-signed RSA key pairs with the JDK's keytool in a temporary folder. It then starts
 * a loopback TLS server that shows one of them and connects to it through a factory from
 * SSLSocketClient_Official.getSSLSocketFactory. The handshake has to succeed when the factory got
 * the server's own certificate and throw SSLHandshakeException when it got the other one. For
 * bytes that are no certificate, the factory is expected to be null.
 */
package com.wd.libnet.ssl_ca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * SSLSocketClient_Official.getSSLSocketFactory with certificates the test makes (with the JDK's
 * keytool): the factory trusts the certificates it is given and no other.
 */
public class SSLSocketClientTest {

    /**
     * TemporaryFolder makes a new directory before each test and deletes it, with the keystore
     * files, afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KeyStore newKeyStore(String name) throws Exception {
        File file = new File(folder.getRoot(), name + ".p12");
        // keytool writes a PKCS12 store holding one key pair, under an alias equal to the name,
        // with a self-signed certificate whose CN is the name, valid for 2 days.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", name, "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=" + name,
                "-validity", "2", "-storetype", "PKCS12", "-keystore", file.getPath(),
                "-storepass", "changeit", "-keypass", "changeit").redirectErrorStream(true).start();
        // A nonzero exit code means the store file was not written, so the test stops here rather
        // than failing later in load.
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, "changeit".toCharArray());
        }
        return store;
    }

    private static InputStream certificate(KeyStore store, String name) throws Exception {
        // getEncoded gives the certificate's encoded bytes, which reach the factory as a stream,
        // the way a certificate file would.
        return new ByteArrayInputStream(store.getCertificate(name).getEncoded());
    }

    /** Connects to a TLS server showing the server's certificate and shakes hands with the factory. */
    private static void handshake(KeyStore serverKeys, SSLSocketFactory factory) throws Exception {
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(serverKeys, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        // The server presents its key but gets no trust managers, because only the client's side
        // of trust is under test.
        context.init(keys.getKeyManagers(), null, null);
        try (SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Both ends must handshake at once, and the client's startHandshake blocks until the
            // server answers, so the server side runs on its own thread.
            Thread accept = new Thread(() -> {
                try (SSLSocket peer = (SSLSocket) server.accept()) {
                    peer.startHandshake();
                } catch (Exception ignored) {
                    // the client refused the certificate
                }
            });
            accept.start();
            // A handshake failure here propagates to the test as SSLHandshakeException, which the
            // second call in the test expects.
            try (SSLSocket socket = (SSLSocket) factory.createSocket(InetAddress.getLoopbackAddress(), server.getLocalPort())) {
                socket.startHandshake();
            } finally {
                // The join is bounded to 5 seconds, so a server thread that never finishes cannot
                // hang the test.
                accept.join(5000);
            }
        }
    }

    @Test
    public void theFactoryTrustsTheGivenCertificateOnly() throws Exception {
        KeyStore server = newKeyStore("server");
        KeyStore other = newKeyStore("other");
        handshake(server, SSLSocketClient_Official.getSSLSocketFactory(certificate(server, "server")));
        try {
            handshake(server, SSLSocketClient_Official.getSSLSocketFactory(certificate(other, "other")));
            fail("a certificate it was not given was trusted");
        } catch (SSLHandshakeException expected) {
            // the server's certificate is not among those the factory trusts
        }
        // Three arbitrary bytes cannot be parsed as a certificate; the factory is expected to
        // return null instead of throwing.
        assertNull(SSLSocketClient_Official.getSSLSocketFactory(new ByteArrayInputStream(new byte[]{1, 2, 3})));
    }
}
