/* Stand-in for the Compose map wrapper's internals (maps-compose): controller, camera state, listeners and map nodes, held in Compose state. */
package mapui

import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class CameraState {
    @JvmField val rawPosition: MutableState<CameraPosition?> = mutableStateOf(null)
}

class MapListeners {
    @JvmField val onMapClick: MutableState<(LatLng) -> Unit> = mutableStateOf({})
    @JvmField val onMyLocationClick: MutableState<(Location) -> Unit> = mutableStateOf({})
    @JvmField val onMyLocationButtonClick: MutableState<() -> Any?> = mutableStateOf({ false })
    @JvmField val onMapLoaded: MutableState<() -> Any?> = mutableStateOf({ Unit })
}

class MapController(
    @JvmField val map: GoogleMap,
    @JvmField val cameraState: CameraState = CameraState(),
    @JvmField val listeners: MapListeners = MapListeners(),
)

interface MapNode

class MarkerNode(
    @JvmField val marker: Marker,
    @JvmField var onMarkerClick: (Marker) -> Boolean,
    @JvmField var onInfoWindowClick: (Marker) -> Unit,
) : MapNode

class ClusterNode(onMarkerClick: (Marker) -> Boolean, onInfoWindowClick: (Marker) -> Unit) : MapNode {
    @JvmField val onMarkerClick: MutableState<(Marker) -> Boolean> = mutableStateOf(onMarkerClick)
    @JvmField val onInfoWindowClick: MutableState<(Marker) -> Unit> = mutableStateOf(onInfoWindowClick)
}

class MapNodeApplier {
    @JvmField val nodes = ArrayList<MapNode>()
}
