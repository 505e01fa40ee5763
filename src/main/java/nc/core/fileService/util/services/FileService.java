/*
 * Interface of HTTP endpoints for file content. It covers registering an upload from posted
 * FileUploadDetails, writing a repository file or a stored version into the servlet response, and
 * cleanup. Endpoints with checkPermission default it to true, so a caller must send false to skip
 * the check.
 */
package nc.core.fileService.util.services;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletResponse;

import nc.core.fileService.util.domain.FileUploadDetails;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

public interface FileService {

    @RequestMapping(value = "/file", method = RequestMethod.POST)
    FileUploadDetails initFile(@RequestBody FileUploadDetails request, @RequestParam(value = "checkPermission", defaultValue = "true") boolean checkPermission);

    /**
     * Returns nothing; the content goes straight into the HttpServletResponse passed in, which is
     * not a request parameter.
     */
    @RequestMapping(value = "/repository/{repositoryUuid}", method = RequestMethod.GET)
    void getFile(HttpServletResponse response, @PathVariable("repositoryUuid") UUID repositoryUuid,
                 @RequestParam(value = "checkPermission", defaultValue = "true") boolean checkPermission);

    /**
     * The {name} path segment is bound to no parameter, so only versionId selects the version.
     */
    @RequestMapping(value = "/file/version/{versionId}/{name}", method = RequestMethod.GET)
    void getFileVersion(HttpServletResponse response, @PathVariable("versionId") Integer versionId);

    /**
     * Body is a JSON list of file UUIDs; the method declares IOException.
     */
    @RequestMapping(value = "/file/clean", method = RequestMethod.POST)
    void cleanUp(@RequestBody List<UUID> activeFileUuidList) throws IOException;
}
