/*
 * Converts ZawGyi Burmese text to Unicode. Each ZawGyi regex from an XML table is replaced, in
 * table order, by its paired Unicode string. Correction then moves vowel signs and medials into
 * Unicode order. The two static lists are filled once through getInstance, init and
 * getWordListByXML, are shared by all calls, and are separate from the lists in UniToZawGyi.
 */
package com.briteria.nlp.unicodeconverter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Convert ZawGyi typing Burmese to Unicode.
 */
public class ZawGyiToUni {

	/**
	 * Unicode replacement strings, paired by index with zawgyiWordLst.
	 */
	private static List<String>				uniWordLst					= new ArrayList<String>();

	private static List<String>				zawgyiWordLst				= new ArrayList<String>();

	private static ZawGyiToUni instance = null;
	public static synchronized ZawGyiToUni getInstance() {
		if(instance == null) {
			ZawGyiToUni conventer = new ZawGyiToUni();
			conventer.init();
			instance = conventer;
		}
		return instance;
	}

	protected void init() {
		//get able list to convert to Unicode
		getWordListByXML();

	}


	/**
	 * Loads from Zawgyi.xml the same way the other direction loads its table; each repeated call
	 * appends the table again.
	 */
	public void getWordListByXML() {
		NodeList nodeList  = null;
		String zawgyitagValue = null;
		String unitagValue = null;
		String xmlFilePath="Zawgyi.xml";
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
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
			throw new IllegalStateException("Cannot load " + xmlFilePath, e);
		}
	}

    /**
     * Convert input ZawGyi to Uni.
     *
     * @param InputStr text to be converted
     * @return converted String
     */
	public String ZawGyiToUniConvert(String InputStr) {

		//loop through for convert zawgyi to unicode
		for (int j = 0; j < zawgyiWordLst.size(); j++) {
			// The Unicode side is a replacement string, so a $ or backslash in it is read as a
			// group reference or escape; each entry works on the previous entry's output.
			InputStr= InputStr.replaceAll(zawgyiWordLst.get(j),uniWordLst.get(j));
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

		InputStr = InputStr.replaceAll("([\u103c]?)([\u1000-\u1021])","$2$1");
		InputStr = InputStr.replaceAll("([\u1031])([\u1000-\u1021])([\u103c-\u103e]*)","$2$3$1");
		InputStr = InputStr.replaceAll("([\u101b\u101c])([\u103c])([\u102b-\u1038\u103d\u103e]+)([\u1000-\u1021])","$1$3$4$2");

		// Medials that landed after vowel signs move back directly behind the consonant.
		InputStr = InputStr.replaceAll("([\u1000-\u1021])([\u102b-\u1038]+)([\u103b-\u103e])","$1$3$2");
		InputStr = InputStr.replaceAll("([\u1000-\u1021])([\u1031])([\u102d-\u1030\u1032\u1036])","$2$1$3");
		InputStr = InputStr.replaceAll("([\u1000-\u1021])([\u1031])([\u102d-\u1030\u1032\u1036]?)([\u1000-\u1021])([\u103a])","$2$1$3$4$5");


		InputStr = InputStr.replaceAll("\u101b\u103c\u102f\u1036\u1016","\u101b\u102f\u1036\u1016\u103c");
		InputStr = InputStr.replaceAll("([\u1001])([\u103c])([\u1032\u1037]+)([\u1000-\u1021])","$1$3$4$2");
		InputStr = InputStr.replaceAll("([\u1000-\u1021])([\u102b\u102c])([\u1039])([\u1000-\u1021])","$1$3$4$2");


		InputStr = InputStr.replaceAll("([\u102f\u1030\u1037])([\u102d\u102e\u1032\u1036])","$2$1");
		InputStr = InputStr.replaceAll("\u1025([\u1039\u103a])","\u1009$1");
		InputStr = InputStr.replaceAll("\u1036\u102f","\u102f\u1036");
		InputStr = InputStr.replaceAll("\u1037\u103a","\u103a\u1037");

		InputStr = InputStr.replaceAll("([\u1000-\u1021])\u103e\u1031\u103b","$1\u103b\u103e\u1031");
		InputStr = InputStr.replaceAll("([\u1000-\u1021])\u103b\u103a","$1\u103a\u103b");
		InputStr = InputStr.replaceAll("([\u103d\u103e])([\u103b\u103c])","$2$1");
		// Zero-width non-joiners are removed only after all reordering.
		InputStr = InputStr.replaceAll("\u200c", "");


		return InputStr;
	}

	/**
	 * Converts one sample and prints it with no trailing newline.
	 */
	public static void main(String[] args) {

		ZawGyiToUni conventer = getInstance();
		String ans = conventer.ZawGyiToUniConvert("\u1010\u102d\u102f\u1038\u1010\u1000\u1039");

		System.out.print(ans);
	}

}
