public final class Node {
}
