/*
 * Generates Android dimen resource lines that scale pixel sizes by 1280/1920, writes them to a
 * fixed file path and also prints them.
 */
package com.zalriria.lyx.utils;

import java.io.FileWriter;
import java.io.IOException;

public class Dimen {

	public static void main(String[] args) throws IOException {
		FileWriter fileWriter = new FileWriter("c:\\Result.txt");

		StringBuilder builder = new StringBuilder();
		float rate = 1280f/1920;
		// Positive sizes run from px1 to px1920; for example, px3 becomes 2.0px and px1920 becomes
		// 1280.0px.
		for (int i = 1; i <= 1920; i++) {
			builder.append("<dimen name=\"px" + i + "\">" + (i * rate) + "px</dimen>");
			builder.append("\n");
		}
		// The names drop the sign through Math.abs but the values stay negative, so px_minus_3
		// holds -2.0px.
		for (int i = -1; i >= -100; i--) {
			builder.append("<dimen name=\"px_minus_" + Math.abs(i) + "\">" + (i * rate) + "px</dimen>");
			builder.append("\n");
		}
		fileWriter.write(builder.toString());
		fileWriter.flush();
		fileWriter.close();
		System.out.print(builder.toString());
	}
}
