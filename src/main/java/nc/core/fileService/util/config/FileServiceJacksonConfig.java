/*
 * Adds custom JSON handling for DirectoryTreeEnum to the object mapper that Spring's Jackson HTTP
 * converter already uses. Request and response bodies holding that enum then go through the custom
 * serializer and deserializer instead of Jackson's default enum handling.
 */
package nc.core.fileService.util.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import nc.core.fileService.util.enums.DirectoryTreeEnum;
import nc.core.fileService.util.utils.enums.DirectoryTreeEnumDeserializer;
import nc.core.fileService.util.utils.enums.DirectoryTreeEnumSerializer;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

/**
 * Registers the DirectoryTreeEnum serializer and deserializer on the object mapper of the shared Jackson message
 * converter.
 */
@Configuration
public class FileServiceJacksonConfig implements InitializingBean {

	@Autowired
	private MappingJackson2HttpMessageConverter mappingJackson2HttpMessageConverter;

	/**
	 * Spring calls this after the converter field is injected, so the mapper is available here.
	 * The module is registered once each time this bean is created, and it changes the shared
	 * mapper in place.
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		final ObjectMapper mapper = this.mappingJackson2HttpMessageConverter.getObjectMapper();
		final SimpleModule simpleModule = new SimpleModule();
		simpleModule.addSerializer(DirectoryTreeEnum.class, new DirectoryTreeEnumSerializer());
		simpleModule.addDeserializer(DirectoryTreeEnum.class, new DirectoryTreeEnumDeserializer());
		mapper.registerModule(simpleModule);
	}
}
