/*
 * Turns a JSON token back into a DirectoryTreeEnum by handing the token's text to
 * DirectoryTreeEnum.getInstance, the reverse of the matching serializer.
 */
package nc.core.fileService.util.utils.enums;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

import nc.core.fileService.util.enums.DirectoryTreeEnum;

public class DirectoryTreeEnumDeserializer extends JsonDeserializer<DirectoryTreeEnum> {
	
	@Override
	public DirectoryTreeEnum deserialize(JsonParser jp, DeserializationContext ctxt)
			throws IOException, JsonProcessingException {
		// getText yields the current token's text, so a JSON string arrives here without its
		// quotes.
		return DirectoryTreeEnum.getInstance(jp.getText());
	}
}
