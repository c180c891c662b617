/*
 * Prints "c00001", built by zero-padding 1 to five digits, then prints 1, parsed from "0001".
 */
package training;

public class App {
	public static void main(String[] args) {
		String text = "c" + String.format("%05d", 1);
		System.out.println(text);
		System.out.println(Integer.parseInt("0001"));
	}
}
