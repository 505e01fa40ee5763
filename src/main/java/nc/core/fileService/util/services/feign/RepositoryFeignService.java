/*
 * Exposes RepositoryService as a Feign client of "fileService", built with the FeignConfig client
 * configuration.
 */
package nc.core.fileService.util.services.feign;

import nc.core.fileService.util.services.RepositoryService;
import nc.core.util.config.FeignConfig;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "fileService", configuration = FeignConfig.class)
public interface RepositoryFeignService extends RepositoryService {

}
