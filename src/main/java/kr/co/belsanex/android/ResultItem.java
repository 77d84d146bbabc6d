package kr.co.belsanex.android;

/**
 * One result handed to ResultListener.onResults.
 */
public class ResultItem {
}
