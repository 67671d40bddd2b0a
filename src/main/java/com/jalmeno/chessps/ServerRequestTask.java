/*
 * Sends one request to the server from a background thread and reports to a subclass on the UI
 * thread through onError or onSolution. fetchSolution posts the request encrypted and decrypts the
 * hex reply. It repeats every two seconds until the reply holds an error or an accepted solution.
 * onPostExecute then picks the callback from the fields set in the returned TaskResult.
 */
package com.jalmeno.chessps;

import android.os.AsyncTask;

import com.jalmeno.utils.AesCrypto;
import com.jalmeno.utils.DebugLog;
import com.jalmeno.utils.NetworkChecker;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ServerRequestTask extends AsyncTask {

	/**
	 * Volatile, so clearing it from the UI thread, as onCancelled does, is seen by the polling
	 * loop at its next check.
	 */
	public volatile boolean running = true;

	public abstract void onError(final String errorMessage);

	public abstract void onSolution(final String solution);

	private TaskResult fetchSolution(final String... request) {

		DebugLog.log();

		final TaskResult result = new TaskResult();
		final String requestJson = request[0];

		try {
			// A fresh post and client are built on every pass. If running goes false, the loop
			// ends with an all-null result, for which neither callback fires.
			while (running) {
				// Create a new HttpClient and Post Header
				final HttpPost httppost = new HttpPost(AppConfig.getServerUrl());
				httppost.setEntity(new StringEntity(AesCrypto.encrypt(requestJson, AppConfig.getEncryptionKey())));

				final HttpParams httpParams = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(httpParams, AppConfig.connectionTimeout);
                /** For reading of data from source */
                HttpConnectionParams.setSoTimeout(httpParams, AppConfig.socketTimeout);
                final DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);

				final HttpResponse httpResponse = httpClient.execute(httppost);
				// The body is read fully into a string before the connection manager is shut down,
				// because shutdown releases the connection the entity is read from.
				final String response = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
				httpClient.getConnectionManager().shutdown();
				// The reply is decrypted with AES in ECB mode under the MD5 digest of the
				// configured key.
				final byte[] keyDigest = MessageDigest.getInstance("MD5").digest(AppConfig.getEncryptionKey().getBytes("UTF-8"));
				final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
				cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyDigest, "AES"));
				final JSONObject jsonObject = new JSONObject(new String(cipher.doFinal(AesCrypto.hexToBytes(response))));

				if (jsonObject.has("ErrorMessage")) {
					result.errorMessage = jsonObject.getString("ErrorMessage");
					return result;
				} else if (jsonObject.has("Solution")) {

					final JSONArray jsonArray = jsonObject.getJSONArray("Solution");
					final String solution = jsonArray.toString();

					// An '@' in the first ten characters of the serialized array marks a
					// server-side error. For example, [{"S":"@No solution"}] yields the message No
					// solution, which is the first element's S field minus its first character.
					if ((solution.length() > 9) && (solution.substring(0, 10).contains("@"))) {
						result.errorMessage = jsonArray.getJSONObject(0).getString("S").substring(1);
						return result;
					} else if (solution.length() != 4) {
						result.solution = solution;
						return result;
					}
				}

				Thread.sleep(2000);
			}
		} catch (Exception e) {
			
			result.exception = e;
			result.errorMessage = NetworkChecker.checkNetworkError(MainScreen.instance);
			DebugLog.logMessage("EXCEPTION: " + e.getMessage() + " StackTrace: " + e.getStackTrace());
		}

		return result;
	}

	@Override
	protected Object doInBackground(final Object[] params) {
		return fetchSolution((String) params[0]);
	}

	@Override
	protected void onCancelled() {
		DebugLog.log();
		running = false;
	}

	@Override
	protected void onPostExecute(final Object object) {

		// An exception outranks any message, and when the network check gave no text the message
		// falls back to a string resource. Without an exception, an error message beats a
		// solution, and an all-null result reports nothing.
		final TaskResult result = (TaskResult) object;
		DebugLog.log();
		
		// First we check the exception
		if (result.exception != null) {
			
			// The error message comes from the network check
			if (result.errorMessage != null)
				onError(result.errorMessage);
			else
				onError(MainScreen.instance.getResources().getString(R.string.ProblemWithServerSentMailToMe));
			
			return;
		
		}
		
		if (result.errorMessage != null) {
				
			onError(result.errorMessage);
			return;
		
		} 
			
		if (result.solution != null) {
				
			onSolution(result.solution);
			
		}
				
	}

	@Override
	protected void onPreExecute() {
		DebugLog.log();
		super.onPreExecute();
	}
	
}
