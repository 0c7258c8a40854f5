#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, phase generate-sources), before android-res.sh:
# lays TARGET/sources/main as a tree of links to every file of src/main/java that is not
# named in excluded-sources.txt (the one list of first-commit files kept out of the build,
# each under a "# reason" line). javac and kotlinc compile that tree; the kotlin plugin
# has no excludes, so the list can't be applied any other way to both compilers.
# usage: sources.sh BASEDIR TARGET
set -euo pipefail
base=$1 out=$2/sources/main
rm -rf "$out"; mkdir -p "$out"
declare -A skip=()
while IFS= read -r line; do
  line=${line%%#*}; line=${line//[[:space:]]/}
  [ -n "$line" ] && skip[$line]=1
done < "$base/excluded-sources.txt"
cd "$base/src/main/java"
find . -type f | sort | while IFS= read -r f; do
  f=${f#./}
  if [ -n "${skip[src/main/java/$f]:-}" ]; then continue; fi
  mkdir -p "$out/$(dirname "$f")"
  ln -s "$base/src/main/java/$f" "$out/$f"
done
