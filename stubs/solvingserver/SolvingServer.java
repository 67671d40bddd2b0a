/*
 * Stand-in for the solving server, which can't be had here: a small HTTP server on loopback, at the port
 * of AppConfig.getServerUrl(), that hands each problem to Debian's stockfish and answers the mating line it finds.
 * Request and answer are hex of AES (MD5 of AppConfig.getEncryptionKey(), ECB, PKCS5 = PKCS7 for AES).
 * Start (after mvn compile): java -cp target/classes solvingserver.SolvingServer
 */
package solvingserver;

import com.jalmeno.chessps.AppConfig;
import com.jalmeno.utils.AesCrypto;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class SolvingServer {

	static final String STOCKFISH = "/usr/games/stockfish";
	// How long stockfish searches for a mate, in ms (shorter than AppConfig.socketTimeout)
	static final int SEARCH_TIME = 3000;

	// The position string's piece letters and their FEN letters
	static final String PIECES = "KVBFHG";
	static final String FEN_PIECES = "KQRBNP";

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Solving server stand-in listening at " + AppConfig.getServerUrl());
	}

	public static HttpServer start() throws IOException {
		final int port = URI.create(AppConfig.getServerUrl()).getPort();
		final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", SolvingServer::handle);
		server.start();
		return server;
	}

	static void handle(HttpExchange exchange) throws IOException {
		String answer;
		try {
			final String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			answer = solve(new String(cipher(Cipher.DECRYPT_MODE).doFinal(AesCrypto.hexToBytes(body.trim())), StandardCharsets.UTF_8));
		} catch (Exception e) {
			answer = "{\"ErrorMessage\":\"The request can't be read.\"}";
		}
		final byte[] response;
		try {
			response = toHex(cipher(Cipher.ENCRYPT_MODE).doFinal(answer.getBytes(StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IOException(e);
		}
		exchange.sendResponseHeaders(200, response.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(response);
		}
	}

	static Cipher cipher(int mode) throws Exception {
		final byte[] key = MessageDigest.getInstance("MD5").digest(AppConfig.getEncryptionKey().getBytes(StandardCharsets.UTF_8));
		final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key, "AES"));
		return cipher;
	}

	static String toHex(byte[] bytes) {
		final StringBuilder hex = new StringBuilder();
		for (byte b : bytes) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}

	// Answers the JSON of a request that holds a problem
	static String solve(String request) throws IOException {
		final Matcher problem = Pattern.compile("\"problem\"\\s*:\\s*\"([^\"]*)\"").matcher(request);
		if (!problem.find()) {
			return "{\"ErrorMessage\":\"The request holds no problem.\"}";
		}
		final String position = problem.group(1);
		final String fen = toFen(position);
		if (fen.chars().filter(c -> c == 'K').count() != 1 || fen.chars().filter(c -> c == 'k').count() != 1) {
			return "{\"ErrorMessage\":\"The position must hold exactly one king of each colour.\"}";
		}
		final int moves = position.charAt(position.length() - 4) - '0';
		final String line = mateLine(fen, moves);
		if (line == null) {
			return "{\"Solution\":[{\"S\":\"@No mate in " + moves + "\"}]}";
		}
		final StringBuilder solution = new StringBuilder("{\"Solution\":[");
		for (String move : line.split(" ")) {
			solution.append(solution.charAt(solution.length() - 1) == '[' ? "" : ",").append("{\"S\":\"").append(move).append("\"}");
		}
		return solution.append("]}").toString();
	}

	// The FEN of a position string: rows from rank 8, each "white pieces.black pieces", a piece its letter and column;
	// then the number of moves, the row and column counts and the colour mode (0: white moves, 1: black)
	static String toFen(String position) {
		final String[] rows = position.substring(0, position.length() - 4).split(";", -1);
		final StringBuilder fen = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			final char[] squares = "........".toCharArray();
			boolean white = true;
			final String row = i < rows.length ? rows[i] : "";
			for (int j = 0; j < row.length(); j++) {
				if (row.charAt(j) == '.') {
					white = false;
					continue;
				}
				final char piece = FEN_PIECES.charAt(PIECES.indexOf(row.charAt(j)));
				squares[row.charAt(++j) - '0'] = white ? piece : Character.toLowerCase(piece);
			}
			fen.append(i == 0 ? "" : "/");
			int empty = 0;
			for (char square : squares) {
				if (square == '.') {
					empty++;
					continue;
				}
				fen.append(empty > 0 ? String.valueOf(empty) : "").append(square);
				empty = 0;
			}
			fen.append(empty > 0 ? String.valueOf(empty) : "");
		}
		fen.append(position.endsWith("1") ? " b" : " w").append(" - - 0 1");
		return fen.toString();
	}

	// The mating line that stockfish finds within the moves and the search time, or null
	static String mateLine(String fen, int moves) throws IOException {
		final Process stockfish = new ProcessBuilder(STOCKFISH).redirectErrorStream(true).start();
		try {
			final PrintWriter in = new PrintWriter(stockfish.getOutputStream(), true);
			in.println("position fen " + fen);
			in.println("go mate " + moves + " movetime " + SEARCH_TIME);
			final BufferedReader out = new BufferedReader(new InputStreamReader(stockfish.getInputStream(), StandardCharsets.UTF_8));
			final Pattern info = Pattern.compile(" score mate (-?\\d+) .* pv (.+)$");
			String line;
			String mate = null;
			while ((line = out.readLine()) != null && !line.startsWith("bestmove")) {
				final Matcher m = info.matcher(line);
				if (line.contains(" score ")) {
					mate = m.find() && Integer.parseInt(m.group(1)) > 0 && Integer.parseInt(m.group(1)) <= moves ? m.group(2).trim() : null;
				}
			}
			in.println("quit");
			return mate;
		} finally {
			stockfish.destroy();
		}
	}
}
