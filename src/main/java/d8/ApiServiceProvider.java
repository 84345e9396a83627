/*
 * Holds one wrapped handler, fixed at construction. Each method makes a single delegating call
 * with the same arguments, and any SAXException thrown by the wrapped handler passes straight up
 * to the parser. A subclass can override one event to change or drop it and call super to forward
 * the rest, which leaves the rest of the event stream unchanged.
 */
package d8;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * A SAX content handler that passes every event on to the handler it wraps; subclasses override
 * the events they handle themselves.
 */
public class ApiServiceProvider implements ContentHandler {
    /**
     * This field is never reassigned. If it is null, every event throws NullPointerException.
     */
    private final ContentHandler handler;

    public ApiServiceProvider(ContentHandler handler) {
        this.handler = handler;
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        // The locator is passed on as it is, so the wrapped handler reports the same document
        // positions.
        handler.setDocumentLocator(locator);
    }

    @Override
    public void startDocument() throws SAXException {
        handler.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        handler.endDocument();
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        handler.startPrefixMapping(prefix, uri);
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        handler.endPrefixMapping(prefix);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        handler.startElement(uri, localName, qName, atts);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        handler.endElement(uri, localName, qName);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // Only ch[start, start + length) holds this event's text, and SAX parsers may reuse the
        // array after the call returns.
        handler.characters(ch, start, length);
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        handler.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
        handler.processingInstruction(target, data);
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
        handler.skippedEntity(name);
    }
}
