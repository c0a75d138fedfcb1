#!/bin/bash
# Copies the app's sources into the build, less the files listed (one path under src/main/java a line)
# in unbuilt-sources.txt: those do not compile yet.  Usage: sources.sh <src/main/java> <list> <out>
set -euo pipefail
SRC=$(cd "$1" && pwd); LIST=$2; OUT=$3
rm -rf "$OUT"; mkdir -p "$OUT"
(cd "$SRC" && find . -type f -printf '%P\n') | { grep -vxF -f <(grep -v "^#" "$LIST" | sed "/^$/d") || true; } \
  | (cd "$SRC" && xargs -r -d '\n' cp --parents -t "$OUT")
echo "sources: $(find "$OUT" -type f | wc -l) files in the build, $(grep -cv '^#' "$LIST" || true) listed as not yet built"
