/*
 * Interface of HTTP endpoints for file versions: listing a file's versions by file UUID and
 * restoring one by its integer id.
 */
package nc.core.fileService.util.services;

import java.util.List;
import java.util.UUID;

import nc.core.fileService.util.domain.FileVersionDetails;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

public interface FileVersionService {

    @RequestMapping(value = "/file/versions/{fileUuid}", method = RequestMethod.GET)
    List<FileVersionDetails> list(@PathVariable("fileUuid") UUID fileUuid);

    /**
     * Shares the /file/version/{versionId} prefix that FileService reads with GET plus a name
     * segment; only the POST method reaches this one.
     */
    @RequestMapping(value = "/file/version/{versionId}", method = RequestMethod.POST)
    void restore(@PathVariable("versionId") Integer versionId);
}
