/*
 * Builds RepositoryDetails values, either with just an identity or with owner, parent and type. It
 * also converts between repository lists and UUID-to-name maps, and builds a paging
 * RepositoryFilter. A null input to either conversion returns null rather than an empty
 * collection.
 */
package nc.core.fileService.util.utils;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import nc.core.fileService.util.domain.FolderDetails;
import nc.core.fileService.util.domain.RepositoryDetails;
import nc.core.fileService.util.domain.RepositoryFilter;
import nc.core.fileService.util.enums.RepositoryTypeEnum;
import nc.core.util.domain.resource.UUIDDetails;
import nc.core.util.enums.ResourceStatusEnum;

public class RepositoryDetailsUtils {

    public static RepositoryDetails newDetails(UUID uuid, UUID ownerUuid, String name, UUID parentFolderUuid, RepositoryTypeEnum type) {
        // The parent is always a stub, even when parentFolderUuid is null.
        FolderDetails parentFolder = FolderDetailsUtils.newFolderDetails(parentFolderUuid);
        return new RepositoryDetails(uuid, ownerUuid, null, null, ResourceStatusEnum.ACTIVE, name, parentFolder, null, null, null, type);
    }

    public static RepositoryDetails newDetails(UUID uuid) {
        return new RepositoryDetails(uuid, null, null, null, null, null, null, null, null, null, null);
    }

    public static RepositoryDetails newDetails(UUID uuid, String name) {
        return new RepositoryDetails(uuid, null, null, null, null, name, null, null, null, null, null);
    }

    public static Map<UUID, String> newRepositoryInfoMap(List<RepositoryDetails> repositoryDetailsList) {
        // Collectors.toMap throws IllegalStateException on a repeated UUID and
        // NullPointerException on a null name.
        return repositoryDetailsList == null ? null : repositoryDetailsList.stream().collect(Collectors.toMap(UUIDDetails::getUuid, RepositoryDetails::getName));
    }

    public static List<RepositoryDetails> newRepositoryDetailsList(Map<UUID, String> repositoryInfoMap) {
        // Rebuilds details holding only uuid and name, in the map's iteration order.
        return repositoryInfoMap == null ? null : repositoryInfoMap.entrySet().stream().map(e -> newDetails(e.getKey(), e.getValue())).collect(Collectors.toList());
    }

    public static RepositoryFilter newFilter(Integer page, Integer itemPerPage) {
        // Sets only the paging fields and leaves the three remaining filter fields null.
        return new RepositoryFilter(page, itemPerPage, null, null, null);
    }

}
