#!/usr/bin/env bash
# Stage the first commit's sources for the compiler: every file under SRC_DIR except those named
# in OUT_LIST (paths relative to SRC_DIR, one a line, '#' starts a comment) is linked into DEST.
# Run by app/pom.xml at generate-sources.
#
#   stage-sources.sh SRC_DIR OUT_LIST DEST
set -euo pipefail
src=$(cd "$1" && pwd) list=$2 dest=$3
rm -rf "$dest"
mkdir -p "$dest"
declare -A out=()
while read -r line; do
  line=${line%%#*}
  line=${line//[[:space:]]/}
  [[ -n $line ]] && out[$line]=1
done <"$list"
n=0
while IFS= read -r -d '' f; do
  rel=${f#"$src"/}
  [[ -n ${out[$rel]:-} ]] && continue
  mkdir -p "$dest/$(dirname "$rel")"
  ln -s "$f" "$dest/$rel"
  n=$((n + 1))
done < <(find "$src" -type f \( -name '*.java' -o -name '*.kt' \) -print0)
echo "stage-sources: $n files in, ${#out[@]} still out (see $list)"
