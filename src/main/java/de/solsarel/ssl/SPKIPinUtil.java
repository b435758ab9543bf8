/*
 * Keeps one process-wide pin list. setKnownFingerprints parses hex strings into byte arrays, and
 * isKnownCertificate hashes a certificate's encoded public key with SHA-1 and compares the hash
 * with each entry. CustomSSLSocketFactory's trust manager runs this check during each TLS
 * handshake.
 */
package de.solsarel.ssl;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pinned SHA-1 fingerprints of certificate public keys (SubjectPublicKeyInfo) and checks
 * certificates against them.
 */
public class SPKIPinUtil {

	private static final SPKIPinUtil INSTANCE = new SPKIPinUtil();

	private List<byte[]> knownFingerprints = new ArrayList<byte[]>();

	public static SPKIPinUtil sharedInstance() {
		return INSTANCE;
	}

	/**
	 * Each fingerprint is hex bytes separated by spaces, e.g. "29 7c 40 ...". Replaces the
	 * fingerprints set before.
	 */
	public void setKnownFingerprints(String[] fingerprints) {
		List<byte[]> parsed = new ArrayList<byte[]>();
		for (String fingerprint : fingerprints) {
			String[] hexBytes = fingerprint.trim().split("\\s+");
			byte[] bytes = new byte[hexBytes.length];
			for (int i = 0; i < hexBytes.length; i++) {
				// Each token is read as base 16 and cast to a byte, so "ff" becomes -1. A token
				// that is not hex throws NumberFormatException before the earlier list is
				// replaced.
				bytes[i] = (byte) Integer.parseInt(hexBytes[i], 16);
			}
			parsed.add(bytes);
		}
		// The stored list is only replaced once every string has parsed.
		knownFingerprints = parsed;
	}

	/**
	 * True if the SHA-1 of the certificate's SubjectPublicKeyInfo equals a known fingerprint.
	 */
	public boolean isKnownCertificate(X509Certificate certificate) {
		byte[] fingerprint;
		try {
			// getEncoded gives the DER SubjectPublicKeyInfo, so the pin follows the key and still
			// matches a certificate reissued with the same key.
			fingerprint = MessageDigest.getInstance("SHA-1").digest(certificate.getPublicKey().getEncoded());
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		for (byte[] known : knownFingerprints) {
			// isEqual also returns false when the lengths differ.
			if (MessageDigest.isEqual(known, fingerprint)) {
				return true;
			}
		}
		return false;
	}
}
