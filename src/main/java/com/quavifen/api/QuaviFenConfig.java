/*
 * Holds connection, retry, polling and paging settings plus three counters for a queue gateway
 * client, each field starting from a default set in the constructor. Callers can build their own
 * objects or share one through getInstance, which creates it on first use. Getters and setters
 * read and write single fields with no checks. clone and copyFrom both duplicate the full state,
 * so a copy can be changed without touching the source.
 */
package com.quavifen.api;

public class QuaviFenConfig implements Cloneable {
	private boolean debug = false;
	private boolean testMode = false;

	/**
	 * Created by the first getInstance call and reused afterwards; objects made with new are
	 * separate from it.
	 */
	private static QuaviFenConfig instance;

	private String scheme;
	private String host;
	private int port;

	private int maxRetries;
	private int retryDelay;

	private String timestampKey;
	private String serviceId;
	private String actionId;

	private int timeout;
	private boolean cookieEnabled;

	private int pollInterval;
	private int pageSize;

	private int errorCount;
	private int successCount;
	private int waitingCount;

	/**
	 * Every instance field is given its default here, so a new object is usable before any setter
	 * runs; debug relies on its field initializer instead.
	 */
	public QuaviFenConfig() {
		this.cookieEnabled = false;
		this.scheme = "http";
		this.host = "queue-gateway.example";
		this.port = 80;
		this.testMode = false;
		this.maxRetries = 3;
		this.retryDelay = 2;
		this.timestampKey = "ts.wseq";
		this.serviceId = "service_1";
		this.actionId = "act_1";
		this.timeout = 30;
		this.pollInterval = 5;
		this.pageSize = 100;
		this.errorCount = 0;
		this.successCount = 0;
		this.waitingCount = 0;
	}

	/**
	 * Returns the same object on each call after the first, so changes made through it are seen by
	 * every caller that also uses getInstance.
	 */
	public static QuaviFenConfig getInstance() {
		if (instance == null) {
			instance = new QuaviFenConfig();
		}
		return instance;
	}

	/**
	 * Stores the value as given with no range check; the other setters in this class likewise
	 * accept any value, including null strings.
	 */
	public void setPageSize(int pPage) {
		this.pageSize = pPage;
	}

	public void setPollInterval(int pPollInterval) {
		this.pollInterval = pPollInterval;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public void setTimestampKey(String timestampKey) {
		this.timestampKey = timestampKey;
	}

	public void setRetryDelay(int retryDelay) {
		this.retryDelay = retryDelay;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setMaxRetries(int maxRetries) {
		this.maxRetries = maxRetries;
	}

	/**
	 * The three counters are only replaced as a whole; nothing in this class increments them, and
	 * copyFrom carries them over too.
	 */
	public void setWaitingCount(int waitingCount) {
		this.waitingCount = waitingCount;
	}

	public void setSuccessCount(int successCount) {
		this.successCount = successCount;
	}

	public void setErrorCount(int errorCount) {
		this.errorCount = errorCount;
	}

	/**
	 * super.clone already copies every field, and copyFrom then writes the same values again
	 * through the setters. Since the class implements Cloneable, super.clone does not throw here,
	 * so the null return is not reached.
	 */
	@Override
	public QuaviFenConfig clone() {
		try {
			QuaviFenConfig config = (QuaviFenConfig) super.clone();
			config.copyFrom(this);
			return config;
		} catch (CloneNotSupportedException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public String getActionId() {
		return actionId;
	}

	public String getHost() {
		return host;
	}

	public int getTimeout() {
		return timeout;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getPollInterval() {
		return pollInterval;
	}

	public int getPort() {
		return port;
	}

	public String getScheme() {
		return scheme;
	}

	public String getTimestampKey() {
		return timestampKey;
	}

	public int getRetryDelay() {
		return retryDelay;
	}

	public String getServiceId() {
		return serviceId;
	}

	public int getMaxRetries() {
		return maxRetries;
	}

	public int getWaitingCount() {
		return waitingCount;
	}

	public int getSuccessCount() {
		return successCount;
	}

	public int getErrorCount() {
		return errorCount;
	}

	public boolean isDebug() {
		return debug;
	}

	public boolean isTestMode() {
		return testMode;
	}

	public boolean isCookieEnabled() {
		return cookieEnabled;
	}

	/**
	 * Overwrites all seventeen instance fields with the values from other and leaves the static
	 * shared instance untouched. A null argument throws NullPointerException at the first getter
	 * call. A field added to the class must also be added here, or copies made this way will not
	 * carry it.
	 */
	public void copyFrom(QuaviFenConfig other) {
		setDebug(other.isDebug());
		setTestMode(other.isTestMode());
		setScheme(other.getScheme());
		setHost(other.getHost());
		setPort(other.getPort());
		setTimestampKey(other.getTimestampKey());

		setServiceId(other.getServiceId());
		setActionId(other.getActionId());
		setTimeout(other.getTimeout());
		setMaxRetries(other.getMaxRetries());
		setRetryDelay(other.getRetryDelay());

		setCookieEnabled(other.isCookieEnabled());
		setPollInterval(other.getPollInterval());
		setPageSize(other.getPageSize());

		setErrorCount(other.getErrorCount());
		setSuccessCount(other.getSuccessCount());
		setWaitingCount(other.getWaitingCount());
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public void setTestMode(boolean testMode) {
		this.testMode = testMode;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setCookieEnabled(boolean cookieEnabled) {
		this.cookieEnabled = cookieEnabled;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
}
