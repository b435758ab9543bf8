/*
 * Gives Apache HttpClient an HTTPS socket factory whose TLS context uses PinningTrustManager. A
 * server chain must first pass the platform's default trust check and then contain a certificate
 * whose public key SPKIPinUtil's shared instance knows. getNewHttpClient registers this factory
 * for https on port 443 beside plain http on port 80, under a thread-safe connection manager. Pins
 * are read at handshake time, so SPKIPinUtil needs its fingerprints before the first HTTPS
 * request.
 */
package de.solsarel.pnwwp.net;

import android.content.Context;

import de.solsarel.ssl.SPKIPinUtil;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS socket factory that trusts a server only if the system trusts its chain and a certificate
 * in the chain carries a key pinned in SPKIPinUtil.
 */
public class CustomSSLSocketFactory extends SSLSocketFactory {

	/**
	 * Both createSocket overrides take their sockets from this context rather than the parent's.
	 */
	private final SSLContext sslContext = SSLContext.getInstance("TLS");

	private CustomSSLSocketFactory(KeyStore keyStore) throws GeneralSecurityException {
		super(keyStore);
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null keystore makes the factory use the platform's installed CA certificates.
		factory.init((KeyStore) null);
		X509TrustManager systemTrust = null;
		// If several X509 managers are returned, the last one is kept.
		for (TrustManager trustManager : factory.getTrustManagers()) {
			if (trustManager instanceof X509TrustManager) {
				systemTrust = (X509TrustManager) trustManager;
			}
		}
		// With no key managers, no client certificate is offered. A null random source selects the
		// default.
		sslContext.init(null, new TrustManager[] { new PinningTrustManager(systemTrust) }, null);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		// The parent's verifier checks host against the server certificate and throws an
		// IOException on a mismatch, so such a socket is not returned.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}

	/**
	 * A client for http and for https to servers that pass the pin check.
	 */
	public static HttpClient getNewHttpClient(Context context) throws GeneralSecurityException, IOException {
		KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// Loading with null creates an empty keystore for the parent constructor; trust itself
		// comes from the system store.
		keyStore.load(null, null);

		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		registry.register(new Scheme("https", new CustomSSLSocketFactory(keyStore), 443));

		HttpParams params = new BasicHttpParams();
		// The thread-safe manager lets several threads share this one client.
		return new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
	}

	private static class PinningTrustManager implements X509TrustManager {

		private final X509TrustManager systemTrust;

		PinningTrustManager(X509TrustManager systemTrust) {
			this.systemTrust = systemTrust;
		}

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			systemTrust.checkClientTrusted(chain, authType);
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			// System validation runs first, so an untrusted chain fails here before any pin is
			// looked at.
			systemTrust.checkServerTrusted(chain, authType);
			// Any certificate in the chain may match, so a pinned key of an issuing certificate
			// covers every server certificate it signed.
			for (X509Certificate certificate : chain) {
				if (SPKIPinUtil.sharedInstance().isKnownCertificate(certificate)) {
					return;
				}
			}
			throw new CertificateException("No pinned key in the server's certificate chain");
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return systemTrust.getAcceptedIssuers();
		}
	}
}
