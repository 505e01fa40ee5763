/*
 * Interface with one HTTP endpoint that saves folder details posted as the request body and
 * returns the resulting FolderDetails; permission checking is on unless checkPermission=false is
 * sent.
 */
package nc.core.fileService.util.services;

import nc.core.fileService.util.domain.FolderDetails;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

public interface FolderService {

	@RequestMapping(value = "/folder", method = RequestMethod.POST)
	FolderDetails save(@RequestBody FolderDetails folderDetails, @RequestParam(value = "checkPermission", defaultValue = "true") boolean checkPermission);
}
