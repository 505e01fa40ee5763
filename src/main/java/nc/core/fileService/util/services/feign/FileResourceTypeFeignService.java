/*
 * Exposes ResourceTypeService as a Feign client of "fileService", built with the FeignConfig
 * client configuration.
 */
package nc.core.fileService.util.services.feign;

import nc.core.util.config.FeignConfig;
import nc.core.util.interfaces.services.base.ResourceTypeService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "fileService", configuration = FeignConfig.class)
public interface FileResourceTypeFeignService extends ResourceTypeService {

}
