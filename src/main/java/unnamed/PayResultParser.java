package unnamed;

/**
 * Checks the payment SDK's answer against the order: the text in "result={..}" must carry the
 * order's orderInfo. parse gives 0 when the answer has no result text, 1 when it does not carry
 * orderInfo (the order was tampered with), 2 when it does.
 */
final class PayResultParser {
	private String answer;

	PayResultParser(String answer) {
		this.answer = answer;
	}

	final int parse(String orderInfo) {
		int i = this.answer.indexOf("result={");
		// 8 is the length of "result={", and the text runs to the last '}' of the whole answer.
		// For example, "a;result={xy}" gives "xy".
		String result = i < 0 ? "" : this.answer.substring(i + 8, this.answer.lastIndexOf('}'));
		if (result.length() == 0) {
			return 0;
		}
		return result.contains(orderInfo) ? 2 : 1;
	}
}
