/*
 * Stand-in for the insurer's claim service and web site, which can't be had here.
 * POST /claim takes the claim form's multipart request (securityToken, CID, text fields,
 * photo1..photo4) and stores it under dir/claims/N/; GET serves files from dir/site/
 * (e.g. the consultant photo). Binds 127.0.0.1 only. Uses the JDK alone, so it also runs as
 * java stubs/claimservice/ClaimServiceStub.java [port] [folder]
 */
package claimservice;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ClaimServiceStub {

	/** The values the app sends as claim_data_security_token and claim_data_customer_id. */
	public static final String SECURITY_TOKEN = "pnwwp-stub-token";
	public static final String CUSTOMER_ID = "4711";

	private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
	private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
	private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

	private final HttpServer server;
	private final File dir;
	private final String securityToken;
	private final String customerId;
	private File lastClaim;

	/** Takes claims that carry this security token and customer id. */
	public ClaimServiceStub(int port, File dir, String securityToken, String customerId) throws IOException {
		this.dir = dir;
		this.securityToken = securityToken;
		this.customerId = customerId;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** The folder of the last claim stored, or null. */
	public synchronized File lastClaim() {
		return lastClaim;
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if ("POST".equals(ex.getRequestMethod()) && "/claim".equals(path)) {
				String type = ex.getRequestHeaders().getFirst("Content-Type");
				Matcher m = type == null ? null : BOUNDARY.matcher(type);
				if (m == null || !type.toLowerCase().startsWith("multipart/form-data") || !m.find()) {
					reply(ex, 400, "not multipart/form-data".getBytes());
				} else {
					reply(ex, storeClaim(ex.getRequestBody().readAllBytes(), m.group(1)), new byte[0]);
				}
			} else if ("GET".equals(ex.getRequestMethod())) {
				Path site = new File(dir, "site").toPath().toAbsolutePath().normalize();
				Path file = site.resolve("." + path).normalize();
				if (!file.startsWith(site) || !Files.isRegularFile(file)) {
					reply(ex, 404, "not found".getBytes());
				} else {
					String ct = URLConnection.guessContentTypeFromName(file.toString());
					ex.getResponseHeaders().set("Content-Type", ct != null ? ct : "application/octet-stream");
					reply(ex, 200, Files.readAllBytes(file));
				}
			} else {
				reply(ex, 405, new byte[0]);
			}
		} finally {
			ex.close();
		}
	}

	/** Parses the parts, checks token and customer id, stores the claim; returns the status. */
	private synchronized int storeClaim(byte[] body, String boundary) throws IOException {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] crlfDelim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		Properties fields = new Properties();
		Map<String, byte[]> files = new HashMap<>();
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			pos += delim.length;
			if (pos + 2 > body.length || (body[pos] == '-' && body[pos + 1] == '-')) {
				break;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(), pos);
			int next = headEnd < 0 ? -1 : indexOf(body, crlfDelim, headEnd + 4);
			if (next < 0) {
				return 400;
			}
			String head = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
			Matcher name = NAME.matcher(head);
			if (name.find()) {
				Matcher filename = FILENAME.matcher(head);
				if (filename.find()) {
					String f = filename.group(1);
					int dot = f.lastIndexOf('.');
					files.put(name.group(1) + (dot >= 0 ? f.substring(dot) : ""), content);
				} else {
					fields.setProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
				}
			}
			pos = next + 2;
		}
		if (!securityToken.equals(fields.remove("securityToken")) || !customerId.equals(fields.remove("CID"))) {
			return 403;
		}
		File claims = new File(dir, "claims");
		int n = 1;
		while (new File(claims, String.valueOf(n)).exists()) {
			n++;
		}
		File claim = new File(claims, String.valueOf(n));
		claim.mkdirs();
		try (Writer w = new OutputStreamWriter(Files.newOutputStream(new File(claim, "fields.properties").toPath()),
				StandardCharsets.UTF_8)) {
			fields.store(w, null);
		}
		for (Map.Entry<String, byte[]> e : files.entrySet()) {
			Files.write(new File(claim, new File(e.getKey()).getName()).toPath(), e.getValue());
		}
		lastClaim = claim;
		return 200;
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer: for (int i = from; i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) {
				if (a[i + j] != b[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static void reply(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			ex.getResponseBody().write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		File dir = new File(args.length > 1 ? args[1] : "target/claimservice");
		new ClaimServiceStub(port, dir, SECURITY_TOKEN, CUSTOMER_ID).start();
		System.out.println("Claim service stub on http://127.0.0.1:" + port + "/ serving " + dir);
	}
}
