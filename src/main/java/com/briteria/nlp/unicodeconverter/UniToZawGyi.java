/*
 * Converts Unicode Burmese text to ZawGyi in three passes. First, temporary markers replace two
 * sequences. Then each regex from an XML table is replaced, in table order, by its paired ZawGyi
 * string. Finally Correction reorders and substitutes characters into ZawGyi order. The two static
 * lists are filled once by getInstance through init and getWordListByXML and are shared by every
 * call; an instance made without getInstance sees empty lists, so only the marker and correction
 * steps change its text.
 */
package com.briteria.nlp.unicodeconverter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Convert Unicode typing Burmese to ZawGyi.
 */
public class UniToZawGyi {

	/**
	 * Regex patterns read from the Unicode elements; index j pairs with index j of zawgyiWordLst,
	 * so both lists must always grow together.
	 */
	private static List<String>				uniWordLst					= new ArrayList<String>();

	private static List<String>				zawgyiWordLst				= new ArrayList<String>();


	private static UniToZawGyi instance = null;
	/**
	 * The instance is fully loaded before it is stored, so callers never get one with an unloaded
	 * table, and the lock keeps concurrent first calls from loading twice.
	 */
	public static synchronized UniToZawGyi getInstance() {
		if(instance == null) {
			UniToZawGyi conventer = new UniToZawGyi();
			conventer.init();
			instance = conventer;
		}
		return instance;
	}

	protected void init() {
		//get able list to convert to ZawGyi
		getWordListByXML();

	}


	/**
	 * Appends one entry per fontTable element to both static lists, so each further call adds
	 * another copy of the table; a fontTable without a Zawgyi or Unicode child makes item(0) null
	 * and getTextContent throws NullPointerException.
	 */
	public void getWordListByXML() {
		NodeList nodeList  = null;
		String zawgyitagValue = null;
		String unitagValue = null;
		String xmlFilePath="UnicodeToZawgyi.xml";
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		// The relative resource name is resolved in this class's package on the classpath.
		try (InputStream is=getClass().getResourceAsStream(xmlFilePath)) {
			// no external entities or DTDs while parsing the table
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(is);
			doc.getDocumentElement().normalize();

			nodeList  = doc.getElementsByTagName("fontTable");
			for (int j = 0; j < nodeList.getLength(); j++) {

				Element wordEle = (Element) nodeList.item(j);
				zawgyitagValue= wordEle.getElementsByTagName("Zawgyi").item(0).getTextContent();
				unitagValue= wordEle.getElementsByTagName("Unicode").item(0).getTextContent();

				// map
				zawgyiWordLst.add(zawgyitagValue);
				uniWordLst.add(unitagValue);
			}
		} catch (ParserConfigurationException | SAXException | IOException e) {
			// A parse or read failure escapes getInstance before instance is set, so a later
			// getInstance call tries loading again.
			throw new IllegalStateException("Cannot load " + xmlFilePath, e);
		}
	}

    /**
     * Convert input Uni to ZawGyi.
     *
     * @param InputStr text to be converted
     * @return converted String
     */
	public String UniToZawGyiConvert(String InputStr) {
		Pattern p=null;
		Matcher m = null;


		// A null input throws NullPointerException here.
		//Replace ngaa Asat
		InputStr = InputStr.replaceAll("\u1004\u103a\u1039", "~");
		//Replace Asat
		InputStr = InputStr.replaceAll("\u103a", "`");

		//loop through for convert unicode to zawgyi
		for (int j = 0; j < uniWordLst.size(); j++) {
			// Each entry is compiled on every call and applied to the output of the entries before
			// it, so table order decides what later entries can still match, and the markers set
			// above must survive the table.
			p = Pattern.compile(uniWordLst.get(j));
			m = p.matcher(InputStr);
			// replaceAll with no match would return the same text, so find only skips that work.
			if (m.find()) {
				InputStr= m.replaceAll(zawgyiWordLst.get(j));
			}
		}

		//Correction for table order
		InputStr = Correction(InputStr);

		return InputStr;
	}

	/**
	 * Correction for table order.
	 *
	 * @param InputStr text to be corrected
	 * @return converted String
	 */
	public String Correction(String InputStr){

		InputStr = InputStr.replaceAll("`", "\u1039");
		InputStr = InputStr.replaceAll("([~]?)([\u1000-\u1021])([\u103b])([\u103c-\u103e\u107d]*)(\u1031)","`$3$2$1$4");
		InputStr = InputStr.replaceAll("([~]?)([\u1000-\u1021])([\u103c-\u103e\u107d]+)(\u1031)","`$2$1$3");
		InputStr = InputStr.replaceAll("([\u1000-\u1021])(\u1031)","$2$1");
		InputStr = InputStr.replaceAll("`", "\u1031");
		InputStr = InputStr.replaceAll("([~])([\u1031])([\u1000-\u1021])","$2$3$1");
		InputStr = InputStr.replaceAll("([~])([\u1000-\u1021])([\u103b])","\u00b5$2`");
		InputStr = InputStr.replaceAll("([\u1000-\u1021])([\u103b])","$2$1");
		InputStr = InputStr.replaceAll("([~])([\u1000-\u1021])","$2$1");
		InputStr = InputStr.replaceAll("\u00b5", "\u103b");
		InputStr = InputStr.replaceAll("`", "~");
		InputStr = InputStr.replaceAll("([\u103b])([\u1000\u1003\u1006\u100f\u1010\u1011\u1018\u101a\u101c\u101e\u101f\u1021])","\u107e$2");
		//balance
		InputStr = InputStr.replaceAll("([\u107e])([\u1000-\u1021])([\u102d\u102e\u1032\u1036]?)\u102f","$1$2$3\u1033");
		InputStr = InputStr.replaceAll("([\u103b])([\u1000-\u1021])([\u102d\u102e\u1032\u1036]?)\u102f","$1$2$3\u1033");
		InputStr = InputStr.replaceAll("([\u1060-\u107c])(\u1030)","$1\u1034");
		InputStr = InputStr.replaceAll("([\u103b])([\u1000-\u1021])(\u1030)","$1$2\u1034");
		InputStr = InputStr.replaceAll("([\u103b])([\u1000-\u1021])([\u102d\u102e]?)(\u102f)","$1$2$3\u1033");
		InputStr = InputStr.replaceAll("([\u103b])([\u1000-\u1021])([\u102d\u102e]?)(\u1030)","$1$2$3\u1034");
		InputStr = InputStr.replaceAll("\u1033\u1094", "\u1033\u1095");
		InputStr = InputStr.replaceAll("\u107d\u102d\u102f", "\u107d\u102d\u1033");
		InputStr = InputStr.replaceAll("\u102b\u1039", "\u105a");
		InputStr = InputStr.replaceAll("\u103d([\u102d\u102e\u1032\u1036]?)\u102f", "\u1088$1");
		InputStr = InputStr.replaceAll("\u103c([\u102d\u102e\u1032\u1036]?)\u102f", "\u103c$1\u1033");
		InputStr = InputStr.replaceAll("\u103c\u103d", "\u108a");
		InputStr = InputStr.replaceAll("\u103d\u1030", "\u1089");
		InputStr = InputStr.replaceAll("([\u1060-\u107c])(\u102f)", "$1\u1033");
		InputStr = InputStr.replaceAll("\u101b([\u102d\u102e\u1032\u1036])([\u102f])", "\u1090$1$2");
		InputStr = InputStr.replaceAll("\u101b([\u102f])([\u102d\u102e\u1032\u1036])", "\u1090$1$2");

		InputStr = InputStr.replaceAll("\u100b\u106c", "\u1092");
		InputStr = InputStr.replaceAll("\u100f\u106d", "\u1091");
		InputStr = InputStr.replaceAll("\u106c", "\u106d");
		InputStr = InputStr.replaceAll("\u1039\u100b", "\u106c");

		//ng
		InputStr = InputStr.replaceAll("~", "\u1064");

		InputStr = InputStr.replaceAll("\u107d", "\u103a");

		return InputStr;
	}

	/**
	 * Converts a mixed Latin and Burmese sample and prints it with no trailing newline.
	 */
	public static void main(String[] args) {

		UniToZawGyi conventer = getInstance();
		String ans = conventer.UniToZawGyiConvert("Live\u1006\u102d\u102f\u1031\u1015\u1019\u101a\u1039bro\u1031\u101b\u1019\u103c\u1014\u1039\u101b\u1032\u1095\u1021\u101e\u1036\u1080\u1000\u102e\u1038\u1000\u1021\u102d\u1011\u103c\u1000\u1039\u1031\u1014\u1010\u1015\u1032");

		System.out.print(ans);
	}

}
