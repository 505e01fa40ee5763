/*
 * Interface of HTTP endpoints over repositories, the file-or-folder entries, covering listing,
 * fetching, copying, moving, deleting, status changes and cleanup. Permission defaults differ by
 * endpoint. List and get skip the check unless checkPermission=true is sent, while both deletes
 * check unless skipPermissionCheck=true is sent. Copy, move and status change take no permission
 * flag at all.
 */
package nc.core.fileService.util.services;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import nc.core.fileService.util.domain.RepositoryDetails;
import nc.core.fileService.util.domain.RepositoryFilter;
import nc.core.fileService.util.domain.RepositoryMove;
import nc.core.util.enums.ResourceStatusEnum;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

public interface RepositoryService {

    /**
     * All four query parameters are optional, so a request with none is valid; Spring binds
     * fileUUIDArray from repeated or comma-separated values.
     */
    @RequestMapping(value = "/repositories", method = RequestMethod.GET)
    List<RepositoryDetails> list(
            @RequestParam(value = "parentFolderUuid", required = false) UUID parentFolderUuid, @RequestParam(value = "additionalPath", required = false) String additionalPath,
            @RequestParam(value = "fileUUIDArray", required = false) UUID[] fileUUIDArray, @RequestParam(value = "checkPermission", defaultValue = "false") boolean checkPermission);

    /**
     * Takes the same optional folderUuid and additionalPath pair as list, but returns a single
     * entry.
     */
    @RequestMapping(value = "/repository", method = RequestMethod.GET)
    RepositoryDetails get(@RequestParam(value = "folderUuid", required = false) UUID folderUuid,
                          @RequestParam(value = "additionalPath", required = false) String additionalPath, @RequestParam(value = "checkPermission", defaultValue = "false") boolean checkPermission);

    /**
     * Copy and move share the RepositoryMove body type and both return nothing.
     */
    @RequestMapping(value = "/repository/copy", method = RequestMethod.POST)
    void copy(@RequestBody RepositoryMove repositoryMove);

    @RequestMapping(value = "/repository/move", method = RequestMethod.POST)
    void move(@RequestBody RepositoryMove repositoryMove);

    /**
     * Body-based delete at /repository, unlike the overload that takes its UUID from
     * /repository/{repositoryUuid}. Both take the same two flags with the same defaults.
     */
    @RequestMapping(value = "/repository", method = RequestMethod.DELETE)
    void delete(@RequestBody RepositoryFilter filter, @RequestParam(value = "skipPermissionCheck", defaultValue = "false") boolean skipPermissionCheck,
                @RequestParam(value = "throwIfAbsent", defaultValue = "true") boolean throwIfAbsent);

    @RequestMapping(value = "/repository/{repositoryUuid}", method = RequestMethod.DELETE)
    void delete(@PathVariable("repositoryUuid") UUID repositoryUuid, @RequestParam(value = "skipPermissionCheck", defaultValue = "false") boolean skipPermissionCheck,
                @RequestParam(value = "throwIfAbsent", defaultValue = "true") boolean throwIfAbsent);

    /**
     * The status is a path segment that Spring binds to ResourceStatusEnum by constant name, so an
     * unknown name fails binding before the method runs.
     */
    @RequestMapping(value = "/repository/{repositoryUuid}/status/{resourceStatusEnum}", method = RequestMethod.POST)
    void changeStatus(@PathVariable("repositoryUuid") UUID repositoryUuid, @PathVariable("resourceStatusEnum") ResourceStatusEnum resourceStatusEnum);

    /**
     * Takes no input, unlike FileService.cleanUp, and declares IOException.
     */
    @RequestMapping(value = "/repository/clean", method = RequestMethod.POST)
    void cleanUp() throws IOException;
}
