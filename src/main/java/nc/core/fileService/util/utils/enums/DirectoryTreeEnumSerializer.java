/*
 * Writes a DirectoryTreeEnum into JSON as a plain string holding the result of its getValue
 * method, the form the matching deserializer reads back.
 */
package nc.core.fileService.util.utils.enums;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import nc.core.fileService.util.enums.DirectoryTreeEnum;

public class DirectoryTreeEnumSerializer extends JsonSerializer<DirectoryTreeEnum> {
	@Override
	public void serialize(DirectoryTreeEnum value, JsonGenerator gen, SerializerProvider serializers)
			throws IOException, JsonProcessingException {
			// Round trips work only if getInstance accepts every string getValue returns.
			gen.writeString(value.getValue());
	}
}
