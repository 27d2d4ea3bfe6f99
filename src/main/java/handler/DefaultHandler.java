package handler;

import app.core.Logger;
import app.download.callback.DownloadCallbackContract;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Prints an XML string with one element per line, indented by four spaces per level and without
 * the XML declaration. Text that is not XML is returned as it was given, after a warning.
 */
public class DefaultHandler implements DownloadCallbackContract {
    private static final int INDENT = 4;

    @Override
    public String format(Object o) {
        // The argument is always the XML string handed to the log.
        return formatXml((String) o);
    }

    public String formatXml(String xml) {
        try {
            // A fresh factory and transformer per call, since a Transformer must not be shared
            // between threads.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // The standard INDENT property does not set a width. This Apache Xalan property asks
            // for four spaces per level.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(INDENT));
            StringWriter out = new StringWriter();
            transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
            // trim drops the line break the indenting leaves at the end.
            return out.toString().trim();
        } catch (TransformerException e) {
            Logger.getInstance().printWarning("Not a valid XML string: " + xml);
            return xml;
        }
    }
}
