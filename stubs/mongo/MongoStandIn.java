/*
 * Stand-in for a MongoDB server, for tests and local tries only: no MongoDB server can be had on
 * these machines. mongo-java-server keeps the databases in memory and speaks the wire protocol;
 * this class adds the SCRAM-SHA-1 login (RFC 5802) that NoSqlService always makes, for the one
 * user and password it is given. Start it with main(port, user, password).
 */
package mongo;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import de.bwaldvogel.mongo.bson.BinData;
import de.bwaldvogel.mongo.bson.Document;
import io.netty.channel.Channel;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class MongoStandIn extends MemoryBackend {
	static final int ITERATIONS = 4096;
	private final SecureRandom random = new SecureRandom();
	private final byte[] salt = new byte[16];
	private final byte[] saltedPassword;
	// Per connection: the nonce and the first two messages, or an empty array once the proof passed
	private final Map<Channel, String[]> conversations = new ConcurrentHashMap<Channel, String[]>();

	public MongoStandIn(String user, String password) throws GeneralSecurityException {
		random.nextBytes(salt);
		// MongoDB salts the hex MD5 of "user:mongo:password", not the password itself
		StringBuilder digest = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest((user + ":mongo:" + password).getBytes(StandardCharsets.UTF_8))) {
			digest.append(String.format("%02x", b));
		}
		PBEKeySpec spec = new PBEKeySpec(digest.toString().toCharArray(), salt, ITERATIONS, 160);
		saltedPassword = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
	}

	@Override
	public Document handleCommand(Channel channel, String databaseName, String command, Document query) {
		try {
			if (command.equals("saslStart")) {
				String clientFirst = payload(query);
				String clientFirstBare = clientFirst.substring(clientFirst.indexOf(",,") + 2);
				byte[] serverNonce = new byte[18];
				random.nextBytes(serverNonce);
				// Only the client nonce is read from the first message and the user name in it is
				// never checked, so the proof alone decides. MongoDB instead looks up the named
				// user and fails for an unknown one.
				String nonce = attribute(clientFirstBare, "r") + Base64.getEncoder().encodeToString(serverNonce);
				String serverFirst = "r=" + nonce + ",s=" + Base64.getEncoder().encodeToString(salt) + ",i=" + ITERATIONS;
				conversations.put(channel, new String[] { nonce, clientFirstBare + "," + serverFirst });
				return reply(serverFirst, false);
			}
			if (command.equals("saslContinue")) {
				String[] conversation = conversations.remove(channel);
				if (conversation != null && conversation.length == 0) {
					return reply("", true);
				}
				String clientFinal = payload(query);
				if (conversation == null || !conversation[0].equals(attribute(clientFinal, "r"))) {
					return failed();
				}
				String authMessage = conversation[1] + "," + clientFinal.substring(0, clientFinal.lastIndexOf(",p="));
				byte[] storedKey = MessageDigest.getInstance("SHA-1").digest(hmac(saltedPassword, "Client Key"));
				byte[] clientKey = Base64.getDecoder().decode(attribute(clientFinal, "p"));
				byte[] signature = hmac(storedKey, authMessage);
				for (int i = 0; i < clientKey.length && i < signature.length; i++) {
					clientKey[i] ^= signature[i];
				}
				if (!MessageDigest.isEqual(storedKey, MessageDigest.getInstance("SHA-1").digest(clientKey))) {
					return failed();
				}
				conversations.put(channel, new String[0]);
				return reply("v=" + Base64.getEncoder().encodeToString(hmac(hmac(saltedPassword, "Server Key"), authMessage)), false);
			}
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		// Any other command goes to the in-memory backend whether or not this connection has
		// logged in. A MongoDB server with access control enabled instead rejects most commands
		// from unauthenticated connections.
		return super.handleCommand(channel, databaseName, command, query);
	}

	private static String payload(Document query) {
		return new String(((BinData) query.get("payload")).getData(), StandardCharsets.UTF_8);
	}

	private static String attribute(String message, String name) {
		for (String part : message.split(",")) {
			if (part.startsWith(name + "=")) {
				return part.substring(name.length() + 1);
			}
		}
		return "";
	}

	private static byte[] hmac(byte[] key, String text) throws GeneralSecurityException {
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(key, "HmacSHA1"));
		return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
	}

	private static Document reply(String payload, boolean done) {
		return new Document("conversationId", 1).append("done", done)
				.append("payload", new BinData(payload.getBytes(StandardCharsets.UTF_8))).append("ok", 1);
	}

	private static Document failed() {
		return new Document("ok", 0).append("errmsg", "Authentication failed.").append("code", 18)
				.append("codeName", "AuthenticationFailed");
	}

	public static void main(String[] args) throws GeneralSecurityException {
		new MongoServer(new MongoStandIn(args[1], args[2])).bind("localhost", Integer.parseInt(args[0]));
		System.out.println("MongoDB stand-in listening on localhost:" + args[0]);
	}
}
