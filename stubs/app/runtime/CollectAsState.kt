// Library name: Compose runtime's StateFlow.collectAsState() as an extension imported from app.runtime.
package app.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState as runtimeCollectAsState
import kotlinx.coroutines.flow.StateFlow

@Composable
fun <T> StateFlow<T>.collectAsState(): State<T> = runtimeCollectAsState()
