/*
 * Stand-in de MTransfer (uy.com.st.mtransfer.info.message.xml.HelperXML): escribe un mensaje como XML
 * y lo vuelve a armar, guiado solo por las anotaciones AXMLNode y AXMLElementNode (DOM del JDK, UTF-8).
 */
package uy.com.st.mtransfer.info.message.xml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import uy.com.st.mtprocess.message.interfaces.IComplexValue;
import uy.com.st.mtransfer.exception.TransferException;
import uy.com.st.mtransfer.object.Document;
import uy.com.st.mtransfer.persistance.ref.e.AXMLElementNode;
import uy.com.st.mtransfer.persistance.ref.e.AXMLNode;

public class HelperXML {

	/**
	 * Escribe el mensaje en un nuevo mp_proc_<único>.xml de la carpeta dir.
	 */
	public static Document generateXMLfromMessage(Object message, String dir, Connection conn) {
		return writeXML(message, dir, new ArrayList<Document>());
	}

	/**
	 * Escribe el mensaje y, con documents, devuelve su XML seguido de los documentos de sus valores.
	 */
	public static ArrayList<Document> generateXMLfromMessage(Object message, String dir, Connection conn, boolean documents) {
		ArrayList<Document> docsValores = new ArrayList<Document>();
		ArrayList<Document> result = new ArrayList<Document>();
		result.add(writeXML(message, dir, docsValores));
		if (documents) {
			result.addAll(docsValores);
		}
		return result;
	}

	/**
	 * Arma un objeto de la clase indicada a partir del XML.
	 */
	public static Object parserXML(String path, Class<?> clazz) throws TransferException {
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path)).getDocumentElement();
			return read(root, clazz);
		} catch (ParserConfigurationException | SAXException | IOException | ReflectiveOperationException exc) {
			throw new TransferException(exc);
		}
	}

	private static Document writeXML(Object message, String dir, ArrayList<Document> docsValores) {
		try {
			org.w3c.dom.Document dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			dom.appendChild(write(dom, message, message.getClass().getAnnotation(AXMLNode.class).label(), docsValores));
			Files.createDirectories(Path.of(dir));
			File file = Files.createTempFile(Path.of(dir), "mp_proc_", ".xml").toFile();
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(dom), new StreamResult(file));
			return new Document(file);
		} catch (Exception exc) {
			throw new IllegalStateException("No se pudo escribir el XML del mensaje en " + dir, exc);
		}
	}

	private static Element write(org.w3c.dom.Document dom, Object obj, String tag, ArrayList<Document> docsValores) throws IllegalAccessException {
		Element element = dom.createElement(tag);
		if (obj instanceof IComplexValue && ((IComplexValue) obj).getDocument() != null) {
			docsValores.add(((IComplexValue) obj).getDocument());
		}
		for (Field field : fields(obj.getClass())) {
			AXMLElementNode node = field.getAnnotation(AXMLElementNode.class);
			Object value = field.get(obj);
			if (value == null) {
				continue;
			}
			switch (node.type()) {
			case ATTRIBUTE:
				element.setAttribute(node.name(), value.toString());
				break;
			case VALUE:
				element.appendChild(dom.createTextNode(value.toString()));
				break;
			case XMLNODE:
				for (Object hijo : node.isMV() ? (Object[]) value : new Object[] {value}) {
					if (hijo != null) {
						element.appendChild(write(dom, hijo, node.name(), docsValores));
					}
				}
				break;
			}
		}
		return element;
	}

	private static Object read(Element element, Class<?> clazz) throws ReflectiveOperationException {
		Object obj = clazz.getDeclaredConstructor().newInstance();
		for (Field field : fields(clazz)) {
			AXMLElementNode node = field.getAnnotation(AXMLElementNode.class);
			switch (node.type()) {
			case ATTRIBUTE:
				if (element.hasAttribute(node.name())) {
					field.set(obj, element.getAttribute(node.name()));
				}
				break;
			case VALUE:
				if (!element.getTextContent().isEmpty()) {
					field.set(obj, element.getTextContent());
				}
				break;
			case XMLNODE:
				Class<?> type = node.isMV() ? field.getType().getComponentType() : field.getType();
				ArrayList<Object> hijos = new ArrayList<Object>();
				for (Node hijo = element.getFirstChild(); hijo != null; hijo = hijo.getNextSibling()) {
					if (hijo instanceof Element && hijo.getNodeName().equals(node.name())) {
						hijos.add(read((Element) hijo, type));
					}
				}
				// sin nodos el campo queda en null, también una lista
				if (!hijos.isEmpty()) {
					field.set(obj, node.isMV() ? hijos.toArray((Object[]) Array.newInstance(type, hijos.size())) : hijos.get(0));
				}
				break;
			}
		}
		return obj;
	}

	/**
	 * Los campos anotados de la clase y de sus superclases.
	 */
	private static ArrayList<Field> fields(Class<?> clazz) {
		ArrayList<Field> result = new ArrayList<Field>();
		for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(AXMLElementNode.class)) {
					field.setAccessible(true);
					result.add(field);
				}
			}
		}
		return result;
	}

}
